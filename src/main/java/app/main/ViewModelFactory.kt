package app.main

import app.adapter2.ItemClickListener
import app.adapter2.ValidationItem

/**
 * The click listener of the WAN screen's DNS-test rows: tapping one of them does nothing. R8 had
 * merged library roles into this class; they stand in ViewModelFactoryLibraryKinds.kt (not built).
 */
class ViewModelFactory() : ItemClickListener {

    override fun onItemClick(validationItem: ValidationItem) {
    }
}
