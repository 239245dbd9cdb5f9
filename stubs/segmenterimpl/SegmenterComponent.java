// Stand-in for ML Kit's subject segmenter factory under the project's wrapper package
// "segmenterimpl"; ML Kit is not served by any registry here. The segmenters it makes have no
// model: every segment() task fails.
package segmenterimpl;

import app.segmentation.Segmenter;
import app.segmentation.SegmenterOptions;

import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import image.InputImage;

public class SegmenterComponent {

    public Segmenter createSegmenter(SegmenterOptions options) {
        return new Segmenter() {
            @Override
            public void close() {
            }

            @Override
            public Task segment(InputImage inputImage) {
                return Tasks.forException(new UnsupportedOperationException("Subject segmentation is not available in this build"));
            }

            @Override
            public Feature[] getOptionalFeatures() {
                return new Feature[0];
            }
        };
    }
}
