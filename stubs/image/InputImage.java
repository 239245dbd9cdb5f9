// Stand-in for ML Kit's InputImage under the project's wrapper package "image"; ML Kit is not
// served by any registry here. app.segmentation.Segmenter only takes it as a parameter.
package image;

public class InputImage {
}
