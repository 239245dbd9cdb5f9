// Stand-in for Google ML Kit, which no registry here serves (its models are native code):
// common type of the per-script recognizer options.
package com.google.mlkit.vision.text;

public interface TextRecognizerOptionsInterface {
}
