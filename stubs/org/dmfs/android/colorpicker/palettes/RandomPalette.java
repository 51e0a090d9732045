// Part of a small replacement for the colour picker library: a palette of colours drawn at random once.
package org.dmfs.android.colorpicker.palettes;

import android.graphics.Color;

import java.util.Random;

public class RandomPalette extends FactoryPalette {
    private static final Random RANDOM = new Random();

    public RandomPalette(String id, String name, int count) {
        super(id, name, (index, total) -> Color.HSVToColor(new float[]{RANDOM.nextFloat() * 360f, RANDOM.nextFloat(), RANDOM.nextFloat()}), count);
    }
}
