// Stand-in for Google ML Kit, which no registry here serves (its models are native code):
// every script's recognizer reports the flat areas that differ from the background (text lines
// are wider than tall and not taller than a fifth of the image) as text blocks.
package com.google.mlkit.vision.text;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.StandInRegions;

import java.util.ArrayList;
import java.util.List;

public class TextRecognizer {
    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(StandInRegions.EXECUTOR, () -> {
            int height = image.getBitmapInternal().getHeight();
            List<Text.TextBlock> blocks = new ArrayList<>();
            for (Rect box : StandInRegions.find(image, 0.001f)) {
                if (box.width() > box.height() && box.height() * 5 <= height) {
                    blocks.add(new Text.TextBlock("text@" + box.left + "," + box.top, box));
                }
            }
            return new Text(blocks);
        });
    }
}
