/*
 * Holds the drawing settings that newDrawable passes to each GradientShapeDrawable: shape,
 * gradient type and angle, fill and stroke colors, corner rounding, size, padding and related
 * values. Every setter except setGradientType writes its fields and then calls computeOpaque, so
 * after each such call the opaque flag matches the current field values. The copy constructor
 * gives the copy its own arrays and padding Rect, while setColors, setStrokeColors and
 * setCornerRadii keep the caller's array.
 */
package ui.gradient;

import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class GradientState extends Drawable.ConstantState {
    public int shape = 0;
    public int gradientType = 0;
    public int angle = 270;
    /**
     * Starts at -1, so a fresh state has no stroke as far as the opacity check is concerned.
     */
    public int strokeWidth = -1;
    public int startAngle = 270;
    public int intrinsicWidth = -1;
    public int intrinsicHeight = -1;
    public int paddingLeft = -1;
    public int paddingTop = -1;
    public float centerX = 0.5f;
    public float centerY = 0.5f;
    public float gradientRadius = 0.5f;
    public int gravity = 17;
    public float cornerRadius = 0.0f;
    public int changingConfigurations;
    public int[] colors;
    public int color;
    public float[] colorOffsets;
    public float[] cornerRadii;
    public int densityDpi;
    public boolean dither;
    public float innerRadius;
    public int insetCount;
    public boolean opaque;
    public Rect padding;
    public int shapeMode;
    /**
     * Chooses which fill field computeOpaque reads: color when true, the colors array when false;
     * setColors sets it together with those fields.
     */
    public boolean singleColor;
    public boolean singleStrokeColor;
    public float sizeHeight;
    public float sizeWidth;
    public int[] strokeColorsUnused;
    public int strokeColor;
    public int[] strokeColors;
    public float[] stops;
    public float thicknessRatio;
    public int tintCount;
    public boolean useLevel;

    public GradientState() {
    }

    /**
     * Scalars are copied directly. colors, strokeColors, stops and cornerRadii are cloned, and
     * padding is rebuilt as a new Rect, so changing them on one state leaves the other unchanged.
     * Null sources stay null.
     */
    public GradientState(GradientState gradientState) {
        this.changingConfigurations = gradientState.changingConfigurations;
        this.shape = gradientState.shape;
        this.gradientType = gradientState.gradientType;
        this.angle = gradientState.angle;
        int[] sourceColors = gradientState.colors;
        if (sourceColors != null) {
            this.colors = (int[]) sourceColors.clone();
        }
        int[] sourceStrokeColors = gradientState.strokeColors;
        if (sourceStrokeColors != null) {
            this.strokeColors = (int[]) sourceStrokeColors.clone();
        }
        float[] sourceStops = gradientState.stops;
        if (sourceStops != null) {
            this.stops = (float[]) sourceStops.clone();
        }
        this.singleColor = gradientState.singleColor;
        this.singleStrokeColor = gradientState.singleStrokeColor;
        this.color = gradientState.color;
        this.strokeWidth = gradientState.strokeWidth;
        this.strokeColor = gradientState.strokeColor;
        this.sizeWidth = gradientState.sizeWidth;
        this.sizeHeight = gradientState.sizeHeight;
        this.cornerRadius = gradientState.cornerRadius;
        float[] sourceCornerRadii = gradientState.cornerRadii;
        if (sourceCornerRadii != null) {
            this.cornerRadii = (float[]) sourceCornerRadii.clone();
        }
        Rect rect = gradientState.padding;
        if (rect != null) {
            this.padding = new Rect(gradientState.padding);
        }
        this.intrinsicWidth = gradientState.intrinsicWidth;
        this.intrinsicHeight = gradientState.intrinsicHeight;
        this.innerRadius = gradientState.innerRadius;
        this.thicknessRatio = gradientState.thicknessRatio;
        this.paddingLeft = gradientState.paddingLeft;
        this.paddingTop = gradientState.paddingTop;
        this.centerX = gradientState.centerX;
        this.centerY = gradientState.centerY;
        this.gradientRadius = gradientState.gradientRadius;
        this.dither = gradientState.dither;
        this.useLevel = gradientState.useLevel;
        this.opaque = gradientState.opaque;
        this.insetCount = gradientState.insetCount;
        this.shapeMode = gradientState.shapeMode;
        this.densityDpi = gradientState.densityDpi;
        this.tintCount = gradientState.tintCount;
        this.gravity = gradientState.gravity;
    }

    // Opaque only for an unrounded shape 0 whose fill and stroke colors all have full alpha.
    private void computeOpaque() {
        boolean allOpaque;
        // Any shape other than 0 is reported non-opaque without looking at colors.
        if (this.shape != 0) {
            this.opaque = false;
            return;
        }
        // A positive cornerRadius or any cornerRadii array, even one of all zeros, counts as
        // rounded and ends at the false result at the bottom.
        if (!(this.cornerRadius > 0.0f) && this.cornerRadii == null) {
            // insetCount has no setter here, so a direct write to it only takes effect at the next
            // computeOpaque call.
            if (this.insetCount > 0) {
                this.opaque = false;
                return;
            }
            // The stroke color is only checked when strokeWidth is positive. A zero or negative
            // width skips this test.
            if (this.strokeWidth <= 0 || isOpaqueColor(this.strokeColor)) {
                // With a single fill color only that color is tested; strokeColors and
                // singleStrokeColor are not consulted on this path.
                if (this.singleColor) {
                    allOpaque = isOpaqueColor(this.color);
                } else {
                    int[] fillColors = this.colors;
                    if (fillColors != null) {
                        for (int fillColor : fillColors) {
                            if (!isOpaqueColor(fillColor)) {
                                this.opaque = false;
                                return;
                            }
                        }
                    }
                    if (this.singleStrokeColor) {
                        allOpaque = isOpaqueColor(this.strokeColor);
                    } else {
                        int[] outlineColors = this.strokeColors;
                        if (outlineColors != null) {
                            for (int outlineColor : outlineColors) {
                                if (!isOpaqueColor(outlineColor)) {
                                    this.opaque = false;
                                    return;
                                }
                            }
                        }
                        // Reached when no entry failed. For example, a fresh state, with both
                        // arrays null and strokeWidth -1, computes as opaque.
                        allOpaque = true;
                    }
                }
                this.opaque = allOpaque;
                return;
            }
            // Reached when the stroke has a positive width and strokeColor lacks full alpha.
            this.opaque = false;
            return;
        }
        this.opaque = false;
    }

    private static boolean isOpaqueColor(int argb) {
        // Takes the top byte of the ARGB int; the mask removes the sign bits that >> copies in.
        // 0xFF2196F3 gives 255 and is opaque, while 0x80000000 gives 128 and is not.
        return ((argb >> 24) & 255) == 255;
    }

    /**
     * The array is kept by reference, so later writes to the caller's array change this state.
     */
    public void setCornerRadii(float[] radii) {
        this.cornerRadii = radii;
        // Null clears both rounding fields, so the shape counts as unrounded. A non-null array
        // leaves cornerRadius as it was, but the array alone already counts as rounded.
        if (radii == null) {
            this.cornerRadius = 0.0f;
        }
        computeOpaque();
    }

    public void setCornerRadius(float radius) {
        // setCornerRadius(-4f) stores 0 and so leaves the shape unrounded; clearing cornerRadii
        // makes this radius the only rounding in effect.
        if (radius < 0.0f) {
            radius = 0.0f;
        }
        this.cornerRadius = radius;
        this.cornerRadii = null;
        computeOpaque();
    }

    public void setColors(int... newColors) {
        // Null gives the single color 0, whose alpha is 0, so the state computes as non-opaque.
        // The colors array is left as it was, but singleColor keeps computeOpaque from reading it.
        if (newColors == null) {
            this.singleColor = true;
            this.color = 0;
            computeOpaque();
        } else if (newColors.length == 1) {
            this.singleColor = true;
            this.color = newColors[0];
            this.colors = null;
            computeOpaque();
        } else {
            // Two or more colors, or an empty array, are kept by reference. An empty array gives
            // computeOpaque no fill entries to reject.
            this.singleColor = false;
            this.color = 0;
            this.colors = newColors;
            computeOpaque();
        }
    }

    public void setGradientType(int type) {
        this.gradientType = type;
    }

    public void setStrokeColors(int... newStrokeColors) {
        // Same three cases as setColors, applied to strokeColor and strokeColors with
        // singleStrokeColor as the switch.
        if (newStrokeColors == null) {
            this.singleStrokeColor = true;
            this.strokeColor = 0;
            computeOpaque();
        } else if (newStrokeColors.length == 1) {
            this.singleStrokeColor = true;
            this.strokeColor = newStrokeColors[0];
            this.strokeColors = null;
            computeOpaque();
        } else {
            this.singleStrokeColor = false;
            this.strokeColor = 0;
            this.strokeColors = newStrokeColors;
            computeOpaque();
        }
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public int getChangingConfigurations() {
        return this.changingConfigurations;
    }

    public void setStrokeWidth(int width) {
        // Recomputed because the width decides whether strokeColor takes part in the opacity
        // check.
        this.strokeWidth = width;
        computeOpaque();
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable() {
        // Resources is ignored here and in the overload below; each new drawable receives this
        // instance itself, not a copy.
        return new GradientShapeDrawable(this);
    }

    @Override // android.graphics.drawable.Drawable.ConstantState
    public Drawable newDrawable(Resources resources) {
        return new GradientShapeDrawable(this);
    }

    public void setShape(int newShape) {
        // Only shape 0 can be opaque, so changing the shape can flip the flag.
        this.shape = newShape;
        computeOpaque();
    }
}
