// Part of a small replacement for the colour picker library: computes the colour at an index of a palette.
package org.dmfs.android.colorpicker.palettes;

import android.graphics.Color;

public interface ColorFactory {
    ColorFactory RAINBOW = new RainbowColorFactory(1f, 1f);
    ColorFactory PASTEL = new RainbowColorFactory(0.35f, 1f);
    ColorFactory RED = new ColorShadeFactory(0);
    ColorFactory ORANGE = new ColorShadeFactory(30);
    ColorFactory YELLOW = new ColorShadeFactory(60);
    ColorFactory GREEN = new ColorShadeFactory(120);
    ColorFactory CYAN = new ColorShadeFactory(180);
    ColorFactory BLUE = new ColorShadeFactory(240);
    ColorFactory PURPLE = new ColorShadeFactory(280);
    ColorFactory PINK = new ColorShadeFactory(330);

    int getColor(int index, int count);

    /** Hues spread evenly around the circle, at one saturation and value. */
    class RainbowColorFactory implements ColorFactory {
        private final float mSaturation;
        private final float mValue;

        public RainbowColorFactory(float saturation, float value) {
            mSaturation = saturation;
            mValue = value;
        }

        public int getColor(int index, int count) {
            return Color.HSVToColor(new float[]{360f * index / count, mSaturation, mValue});
        }
    }

    /** Shades of one hue (in degrees), from a pale tint through the full colour to dark. */
    class ColorShadeFactory implements ColorFactory {
        private final float mHue;

        public ColorShadeFactory(float hue) {
            mHue = hue;
        }

        public int getColor(int index, int count) {
            float f = (index + 1f) / (count + 1f);
            return Color.HSVToColor(new float[]{mHue, Math.min(1f, 2f * f), Math.min(1f, 2f * (1f - f))});
        }
    }

    /** Splits the palette into one run of colours from each factory in turn. */
    class CombinedColorFactory implements ColorFactory {
        private final ColorFactory[] mFactories;

        public CombinedColorFactory(ColorFactory... factories) {
            mFactories = factories;
        }

        public int getColor(int index, int count) {
            int run = (count + mFactories.length - 1) / mFactories.length;
            return mFactories[index / run].getColor(index % run, run);
        }
    }
}
