/*
 * Base model of a named validation result that Gson fills from the name and validation keys, both
 * empty by default. getImageStatus maps the validation text to a drawable: passed in any letter
 * case gives circle_check, and anything else, including an empty string, gives circle_fail.
 */
package app.adapter2;

import br.com.fenvedor.magictool.R;

import com.google.gson.annotations.SerializedName;

import kotlin.text.StringsKt;

public abstract class ValidationItem {

    @SerializedName("name")
    private final String name;

    @SerializedName("validation")
    private final String validation;

    public ValidationItem() {
        this.name = "";
        this.validation = "";
    }

    public final String getName() {
        return this.name;
    }

    public final String getValidation() {
        return this.validation;
    }

    public final int getImageStatus() {
        return StringsKt.equals(this.validation, "passed", true) ? R.drawable.circle_check : R.drawable.circle_fail;
    }
}
