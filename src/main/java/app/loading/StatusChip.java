package app.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import a9.i_2;

import br.com.fenvedor.magictool.R;

import com.google.android.material.chip.Chip;

import j9.b_2;

import qh.c0_2;

/**
 * Approved gets green text and background with an approval icon. Disapproved gets red with a
 * disapproval icon. Any other status keeps black text on light gray with no icon set.
 */
public final class StatusChip extends Chip {

    public StatusChip(Context context, CertificationStatus certStatus, String text) {
        super(context, null);
        float cornerRadius = context.getResources().getDimension(R.dimen.corner_radius);
        Drawable iconDrawable = null;

        // A null text is shown as an empty chip label.
        if (text == null) {
            text = "";
        }

        ColorStateList textColor = context.getColorStateList(R.color.black);

        ColorStateList backgroundColor = context.getColorStateList(R.color.light_gray1);

        ColorStateList iconColor1 = null;

        Drawable iconDrawable1 = iconDrawable;

        // certStatus must not be null; switching on a null enum throws NullPointerException.
        switch (certStatus) {
            case APPROVED:
                textColor = context.getColorStateList(R.color.green_text);

                backgroundColor = context.getColorStateList(
                        R.color.chip_background_light_green);

                iconColor1 = context.getColorStateList(R.color.green_text);
                iconDrawable1 = context.getDrawable(
                        R.drawable.ic_certification_approved);
                break;
            case DISAPPROVED:
                textColor = context.getColorStateList(R.color.red_text);

                backgroundColor = context.getColorStateList(
                        R.color.chip_background_light_red);

                iconColor1 = context.getColorStateList(R.color.red_text);
                iconDrawable1 = context.getDrawable(
                        R.drawable.ic_certification_disapproved);
                break;
        }

        setChipBackgroundColor(backgroundColor);
        // A transparent stroke leaves only the background color visible at the edge.
        setChipStrokeColor(context.getColorStateList(android.R.color.transparent));
        // Same corner treatment on all four corners, sized by the corner radius.
        i_2 shapeBuilder = new i_2(1);
        c0_2 cornerTreatment = b_2.c(0);
        shapeBuilder.a = cornerTreatment;
        i_2.c(cornerTreatment);
        shapeBuilder.b = cornerTreatment;
        i_2.c(cornerTreatment);
        shapeBuilder.c = cornerTreatment;
        i_2.c(cornerTreatment);
        shapeBuilder.d = cornerTreatment;
        i_2.c(cornerTreatment);
        shapeBuilder.d(cornerRadius);

        setShapeAppearanceModel(shapeBuilder.a());
        // The float overload of setTextSize uses scaled pixels, so this is 14sp.
        setTextSize(14.0f);
        setText(text);
        setTextColor(textColor);

        // Other statuses skip both calls, so the Chip keeps its default icon settings.
        if (certStatus == CertificationStatus.APPROVED || certStatus == CertificationStatus.DISAPPROVED) {
            setChipIcon(iconDrawable1);
            setChipIconTint(iconColor1);
        }
    }
}
