// Stand-in for Google ML Kit, which no registry here serves (its models are native code):
// the object detector reports the areas that differ from the background as objects.
package com.google.mlkit.vision.objects;

import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.StandInRegions;

import java.util.ArrayList;
import java.util.List;

public class ObjectDetector {
    ObjectDetector() {
    }

    public Task<List<DetectedObject>> process(InputImage image) {
        return Tasks.call(StandInRegions.EXECUTOR, () -> {
            List<DetectedObject> objects = new ArrayList<>();
            for (Rect box : StandInRegions.find(image, 0.01f)) objects.add(new DetectedObject(box));
            return objects;
        });
    }
}
