/*
 * Handles item clicks for the dropdowns on several setup screens, with the branch chosen by the
 * kind given at construction. Kinds 0, 3 and 6 react to a pick in the first dropdown. They clear
 * the current model, look up that entry's B2BModel list in the payload map, load the second
 * dropdown with the names in list order, and attach a new listener of kind 1, 4 or 7 that carries
 * the list. Those follow-up kinds search the list for the first model whose name equals the text
 * now in the second dropdown, and hand it, or null, to the owner. The type of owner and payload
 * depends on the kind, so a mismatched pair fails with ClassCastException on the first click.
 */
package app.detail;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;

import br.com.fenvedor.magictool.R;
import br.com.fenvedor.magictool.data.entity.response.B2BModel;
import br.com.fenvedor.magictool.data.entity.response.ModelsModel;
import br.com.fenvedor.magictool.features.router.RouterSetupActivity;
import br.com.fenvedor.magictool.features.terminal.v1.setup.TerminalSetupActivity;
import br.com.fenvedor.magictool.features.vivo2.Vivo2RouterSetupActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import app.ui.binding.EthernetConfigBinding;
import app.ui.binding.MultiStateBinding;
import app.ui.binding.ParameterFormBinding;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one dropdown. Its kind fixes both the branch that runs and the classes owner
 * and payload must have, and all three fields stay unchanged after construction.
 */
public final class DropdownItemClickListener implements AdapterView.OnItemClickListener {

    // Tipo de ação tratada pelo listener
    public final int kind;

    // Activity ou binding dono do dropdown
    public final Object owner;

    // Mapa de fornecedores, lista de modelos ou activity, conforme o tipo
    public final Object payload;

    /**
     * Stores the three values without checking them. A wrong owner or payload type only surfaces
     * as a ClassCastException inside onItemClick.
     */
    public DropdownItemClickListener(Object owner, int kind, Object payload) {

        this.kind = kind;

        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // No branch reads position or id. Each one reads the selected text back from the field, so
        // a match is made by name, not by index.
        switch (this.kind) {
            case 0: {

                // Cast para OntConfigActivity
                OntConfigActivity ontConfigActivity = (OntConfigActivity) this.owner;

                // For kind 0 the payload maps the text shown in ipAddressText to the B2BModel
                // entries offered for it in dnsAddressText.
                Map map = (Map) this.payload;

                Intrinsics.checkNotNullParameter(ontConfigActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "$vendorList");

                // The selection is cleared before the lookup, so even a first-field value with no
                // list leaves no model from the previous pick active.
                ontConfigActivity.updatePasswordVisibility(null);

                EthernetConfigBinding ethernetConfigBinding = ontConfigActivity.binding;
                // The binding is checked again at each read. A null binding throws the
                // uninitialized-property exception, and the throw null after it is never reached.
                if (ethernetConfigBinding != null) {
                    ((MaterialAutoCompleteTextView) (ethernetConfigBinding.dnsAddressText)).setText("");

                    EthernetConfigBinding ethernetConfigBinding2 = ontConfigActivity.binding;
                    if (ethernetConfigBinding2 != null) {
                        // Example: with the map holding "A" -> [m1, m2] and ipAddressText showing
                        // "A", list is [m1, m2]. Any text that is not a key gives null.
                        List list = (List) map.get(((MaterialAutoCompleteTextView) ethernetConfigBinding2.ipAddressText).getText().toString());
                        Object names = null;

                        EthernetConfigBinding ethernetConfigBinding3 = ontConfigActivity.binding;

                        if (ethernetConfigBinding3 != null) {
                            MaterialAutoCompleteTextView materialAutoCompleteTextView = (MaterialAutoCompleteTextView) ethernetConfigBinding3.dnsAddressText;
                            materialAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(ontConfigActivity, R.color.white)));

                            if (list != null) {
                                Iterable collection = (Iterable) list;
                                // collectionSizeOrDefault uses the size when the Iterable is a
                                // Collection and 10 otherwise, only to presize the array.
                                ArrayList<String> ap = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(collection, 10));
                                Iterator iterator = collection.iterator();

                                while (iterator.hasNext()) {
                                    ap.add(((B2BModel) iterator.next()).getName());
                                }

                                // names stays null when list is null, and it becomes a read-only
                                // copy of the names otherwise.
                                names = CollectionsKt.toList(ap);
                            }

                            // A null list turns into an empty array, so the second dropdown is
                            // emptied instead of keeping the options from the previous pick.
                            Collection items = (Collection) (names != null ? names : EmptyList.INSTANCE);

                            materialAutoCompleteTextView.setSimpleItems((String[]) items.toArray(new String[0]));

                            android.graphics.drawable.ColorDrawable color = new ColorDrawable(ContextCompat.getColor(ontConfigActivity, R.color.white));

                            materialAutoCompleteTextView.setDropDownBackgroundDrawable(color);

                            // The follow-up listener gets the same list, which may be null, so a
                            // later model click searches only this pick's models. Each new pick in
                            // the first field replaces this listener.
                            DropdownItemClickListener itemClick = new DropdownItemClickListener(ontConfigActivity, 1, list);
                            materialAutoCompleteTextView.setOnItemClickListener(itemClick);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            }
            case 1: {

                // Cast para OntConfigActivity
                OntConfigActivity ontConfigActivity = (OntConfigActivity) this.owner;

                Intrinsics.checkNotNullParameter(ontConfigActivity, "this$0");

                // modelo stays null when the list is null or no name matches. Then
                // updatePasswordVisibility gets null, the same call case 0 makes on a new
                // first-field pick.
                B2BModel modelo = null;
                if (this.payload != null) {
                    EthernetConfigBinding binding = ontConfigActivity.binding;
                    if (binding != null) {
                        String selectedName = ((MaterialAutoCompleteTextView) binding.dnsAddressText).getText().toString();
                        // This is a linear search with an exact areEqual comparison. When names
                        // repeat, the first entry in list order wins, and text differing only in
                        // case or spacing finds nothing.
                        Iterator it = ((List) this.payload).iterator();
                        while (true) {
                            if (it.hasNext()) {
                                Object next = it.next();
                                if (Intrinsics.areEqual(((B2BModel) next).getName(), selectedName)) {
                                    modelo = (B2BModel) next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }

                        // B2BModel identificado
                        ontConfigActivity.updatePasswordVisibility(modelo);

                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {

                    // Caso contrário
                    ontConfigActivity.updatePasswordVisibility(modelo);
                }
                return;
            }
            // Here the roles are swapped: owner is the form binding and payload is the
            // RouterSetupActivity, unlike cases 0, 1, 3 and 4.
            case 2: {

                // Cast para ParameterFormBinding
                ParameterFormBinding parameterFormBinding = (ParameterFormBinding) this.owner;

                // Cast para RouterSetupActivity
                RouterSetupActivity routerSetupActivity2 = (RouterSetupActivity) this.payload;


                Intrinsics.checkNotNullParameter(parameterFormBinding, "$this_with");
                Intrinsics.checkNotNullParameter(routerSetupActivity2, "this$0");

                // Se limpando os dropdowns de atributos
                parameterFormBinding.dropdownOne.setText("");

                // Runs only after dropdownOne is cleared, so the rebuild starts from an empty
                // selection.
                routerSetupActivity2.setupInterfaceDropdowns();
                return;
            }
            case 3: {

                // Cast para RouterSetupActivity
                RouterSetupActivity routerSetupActivity = (RouterSetupActivity) this.owner;

                Map map = (Map) this.payload;

                Intrinsics.checkNotNullParameter(routerSetupActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "$vendorList");

                // The model is reset and the interface fields refreshed before the model list is
                // replaced, so until a model is picked the fields reflect no model.
                routerSetupActivity.setSelectedModel(null);
                routerSetupActivity.updateInterfaceFields();

                routerSetupActivity.getBinding().modelInput.setText("");

                // vendorInput text is the map key. Example: a vendor with no entry gives null and
                // ends with an empty model dropdown.
                List list = (List) map.get(routerSetupActivity.getBinding().vendorInput.getText().toString());

                MaterialAutoCompleteTextView materialAutoCompleteTextView = routerSetupActivity.getBinding().modelInput;
                materialAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(routerSetupActivity, R.color.white)));

                Collection namesList;

                if (list != null) {
                    Iterable iterable = (Iterable) list;
                    ArrayList<String> names = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    Iterator iterator = iterable.iterator();

                    while (iterator.hasNext()) {
                        names.add(((B2BModel) iterator.next()).getName());
                    }

                    namesList = (Collection) CollectionsKt.toList(names);
                } else {
                    namesList = null;
                }

                // A null list falls back to the empty list, so toArray below yields a zero-length
                // array rather than failing.
                if (namesList == null) {
                    namesList = EmptyList.INSTANCE;
                }

                materialAutoCompleteTextView.setSimpleItems((String[]) namesList.toArray(new String[0]));

                materialAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(routerSetupActivity, R.color.white)));

                // Kind 4 is the model-pick branch for this activity. It searches only the list
                // captured here.
                DropdownItemClickListener itemClick = new DropdownItemClickListener(routerSetupActivity, 4, list);
                materialAutoCompleteTextView.setOnItemClickListener(itemClick);

                return;
            }
            case 4: {

                // Cast para RouterSetupActivity
                RouterSetupActivity routerSetupActivity = (RouterSetupActivity) this.owner;

                B2BModel modelo = null;


                Intrinsics.checkNotNullParameter(routerSetupActivity, "this$0");

                // A null list skips the search, so setSelectedModel receives null just as it does
                // when no name matches.
                if (this.payload != null) {

                    String selectedName = routerSetupActivity.getBinding().modelInput.getText().toString();
                    Iterator it = ((List) this.payload).iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Object next = it.next();
                            if (Intrinsics.areEqual(((B2BModel) next).getName(), selectedName)) {
                                modelo = (B2BModel) next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }

                routerSetupActivity.setSelectedModel(modelo);

                // Same sequence as case 3: set the model, then refresh the interface fields.
                routerSetupActivity.updateInterfaceFields();

                return;
            }
            // Kind 5 searches ModelsModel entries against the text of slotG and reports through
            // setCurrentModel. No branch in this class creates a kind 5 listener.
            case 5: {

                // Cast para TerminalSetupActivity
                TerminalSetupActivity terminalSetupActivity = (TerminalSetupActivity) this.owner;
                List list = (List) this.payload;

                ModelsModel modelo2 = null;

                Intrinsics.checkNotNullParameter(terminalSetupActivity, "this$0");
                // With a null list the binding is not read at all, and setCurrentModel(null) runs
                // directly.
                if (list != null) {

                    MultiStateBinding binding = terminalSetupActivity.binding;
                    if (binding != null) {
                        String selectedName = ((MaterialAutoCompleteTextView) binding.slotG).getText().toString();
                        Iterator iterator = list.iterator();
                        while (true) {
                            if (iterator.hasNext()) {
                                Object next = iterator.next();
                                if (Intrinsics.areEqual(((ModelsModel) next).getName(), selectedName)) {
                                    modelo2 = (ModelsModel) next;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }

                terminalSetupActivity.setCurrentModel(modelo2);

                return;
            }
            // Mirrors case 3 for Vivo2RouterSetupActivity. Here bindDefaultInterfaces(null) both
            // clears the model and refreshes the interfaces, with no separate refresh call.
            case 6: {

                // Cast para Vivo2RouterSetupActivity
                Vivo2RouterSetupActivity vivo2RouterSetupActivity = (Vivo2RouterSetupActivity) this.owner;

                Map map = (Map) this.payload;


                Intrinsics.checkNotNullParameter(vivo2RouterSetupActivity, "this$0");
                Intrinsics.checkNotNullParameter(map, "$vendorList");

                vivo2RouterSetupActivity.bindDefaultInterfaces(null);
                vivo2RouterSetupActivity.getBinding().modelInput.setText("");

                // Same lookup as case 3: vendorInput text is the key, and an unknown vendor gives
                // null and an empty model dropdown.
                List list = (List) map.get(vivo2RouterSetupActivity.getBinding().vendorInput.getText().toString());
                MaterialAutoCompleteTextView materialAutoCompleteTextView = vivo2RouterSetupActivity.getBinding().modelInput;
                materialAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(vivo2RouterSetupActivity, R.color.white)));

                // Lista de nomes dos modelos
                Collection namesList = null;
                if (list != null) {
                    Iterable collection = (Iterable) list;
                    ArrayList namesList2 = new ArrayList<String>(CollectionsKt.collectionSizeOrDefault(collection, 10));
                    for (Object item : collection) {
                        namesList2.add(((B2BModel) item).getName());
                    }
                    namesList = (Collection) CollectionsKt.toList(namesList2);
                }

                if (namesList == null) {
                    namesList = EmptyList.INSTANCE;
                }
                materialAutoCompleteTextView.setSimpleItems((String[]) namesList.toArray(new String[0]));

                materialAutoCompleteTextView.setDropDownBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(vivo2RouterSetupActivity, R.color.white)));

                // Kind 7 is the model-pick branch for this activity and captures this vendor's
                // list.
                materialAutoCompleteTextView.setOnItemClickListener(new DropdownItemClickListener(vivo2RouterSetupActivity, 7, list));

                return;

            }
            case 7: {

                // Cast para Vivo2RouterSetupActivity
                Vivo2RouterSetupActivity vivo2RouterSetupActivity = (Vivo2RouterSetupActivity) this.owner;

                B2BModel modelo3 = null;

                Intrinsics.checkNotNullParameter(vivo2RouterSetupActivity, "this$0");
                // As in case 4, a null list or a missing name leaves modelo3 null, and
                // bindDefaultInterfaces(null) then runs.
                if (this.payload != null) {

                    String selectedName = vivo2RouterSetupActivity.getBinding().modelInput.getText().toString();

                    Iterator iterator = ((List) this.payload).iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            Object next = iterator.next();
                            if (Intrinsics.areEqual(((B2BModel) next).getName(), selectedName)) {
                                modelo3 = (B2BModel) next;
                                break;
                            }
                        } else {
                            break;
                        }
                    }

                }

                // Modelo Final
                vivo2RouterSetupActivity.bindDefaultInterfaces(modelo3);

                return;
            }
            // Every kind outside 0 to 7 lands here. As in kind 2, owner is the form binding and
            // payload is the Vivo2RouterSetupActivity.
            default: {

                // Cast para ParameterFormBinding
                ParameterFormBinding parameterFormBinding2 = (ParameterFormBinding) this.owner;

                // Cast para Vivo2RouterSetupActivity
                Vivo2RouterSetupActivity vivo2RouterSetupActivity2 = (Vivo2RouterSetupActivity) this.payload;


                Intrinsics.checkNotNullParameter(parameterFormBinding2, "$this_with");
                Intrinsics.checkNotNullParameter(vivo2RouterSetupActivity2, "this$0");

                // Se limpando os dropdowns de atributos
                parameterFormBinding2.dropdownOne.setText("");

                // Runs only after dropdownOne is cleared, so repopulating starts from an empty
                // selection.
                vivo2RouterSetupActivity2.populateInterfaceDropdowns();

                return;
            }
        }
    }
}
