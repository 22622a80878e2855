/*
 * Builds a Material chip styled by a certification status. APPROVED shows green text and
 * background with an approval icon, DISAPPROVED shows red ones with a disapproval icon, and any
 * other status shows black text on light gray without an icon. Every corner gets the same rounded
 * size from the corner_radius dimension, and the stroke is transparent.
 */
package app.loading;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import br.com.fenvedor.magictool.R;

import com.google.android.material.chip.Chip;

public final class StatusChip extends Chip {

    public StatusChip(Context context, ChipStyle certStatus, String text) {
        super(context, null);
        // getDimension returns the value in pixels, already scaled for the screen density.
        float cornerRadius = context.getResources().getDimension(R.dimen.corner_radius);
        Drawable iconDrawable = null;

        if (text == null) {
            // A null label becomes empty text.
            text = "";
        }

        ColorStateList textColor = context.getColorStateList(R.color.black);

        ColorStateList backgroundColor = context.getColorStateList(R.color.light_gray1);

        ColorStateList iconColor1 = null;

        Drawable iconDrawable1 = iconDrawable;

        // Switching on a null status throws NullPointerException, so a status must always be
        // passed.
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
        setChipStrokeColor(context.getColorStateList(android.R.color.transparent));
        // Same corner treatment on all four corners, sized by the corner radius.
        ShapeAppearanceModel.Builder shapeBuilder = ShapeAppearanceModel.builder();
        CornerTreatment cornerTreatment = new RoundedCornerTreatment();
        shapeBuilder.setTopLeftCorner(cornerTreatment);
        shapeBuilder.setTopRightCorner(cornerTreatment);
        shapeBuilder.setBottomRightCorner(cornerTreatment);
        shapeBuilder.setBottomLeftCorner(cornerTreatment);
        shapeBuilder.setAllCornerSizes(cornerRadius);

        setShapeAppearanceModel(shapeBuilder.build());
        // The float overload of setTextSize takes scaled pixels, so this is 14sp.
        setTextSize(14.0f);
        setText(text);
        setTextColor(textColor);

        // Other statuses skip setting the icon and tint, leaving the chip's defaults in place.
        if (certStatus == ChipStyle.APPROVED || certStatus == ChipStyle.DISAPPROVED) {
            setChipIcon(iconDrawable1);
            setChipIconTint(iconColor1);
        }
    }
}
