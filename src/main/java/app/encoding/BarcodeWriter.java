package app.encoding;

import java.util.Map;
import app.barcode.EncodeHint;
import app.barcode.CodeWriter;
import app.barcode.common.PixelMatrix;

/**
 * Base for writers that turn contents into a single row of bars, scaled to the requested size.
 */
public abstract class BarcodeWriter implements CodeWriter {

  /**
   * Get the desired margin to be used when generating codes.
   *
   * @return The margin.
   */
  public int defaultMargin() {
    // Used unless the hints map carries EncodeHint.MARGIN.
    return 10;
  }

  @Override
  public PixelMatrix encode(
      String contents,
      int format,
      int width,
      int height,
      Map hints) {

    // Null contents throw NullPointerException here, before the empty check.
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    // A zero size is allowed; renderResult grows it to the minimum that fits.
    if (width < 0 || height < 0) {
      throw new IllegalArgumentException(
          "Negative size is not allowed. Input: " + width + 'x' + height);
    }

    int margin = defaultMargin();
    if (hints != null && hints.containsKey(EncodeHint.MARGIN)) {
      // The hint value is read through toString, so a non-numeric value throws
      // NumberFormatException.
      margin = Integer.parseInt(hints.get(EncodeHint.MARGIN).toString());
    }

    boolean[] code = encodeBits(contents);
    return renderResult(code, width, height, margin);
  }

  private static PixelMatrix renderResult(
      boolean[] code,
      int width,
      int height,
      int margin) {
    int inputWidth = code.length;
    // Add the margin to the code width.
    int fullWidth = inputWidth + margin;
    // The output is never narrower than the code plus margin, even when a smaller width is
    // requested.
    int outputWidth = Math.max(width, fullWidth);
    int outputHeight = Math.max(1, height);

    // With 95 bars, a margin of 10 and width 300: fullWidth 105, multiple 2, leftPadding
    // (300-190)/2 = 55.
    int multiple = outputWidth / fullWidth;
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;

    PixelMatrix output = new PixelMatrix(outputWidth, outputHeight);
    for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
      if (code[inputX]) {
        // Each set module becomes a bar that is multiple pixels wide and spans the full output
        // height.
        output.setRegion(outputX, 0, multiple, outputHeight);
      }
    }
    return output;
  }

  /**
   * @param contents to encode
   * @return a {@code boolean[]} of horizontal pixels (true = set)
   */
  public abstract boolean[] encodeBits(String contents);

  /**
   * Writes the runs into output from position on, alternating colors beginning with starting.
   *
   * @return the total length of the runs
   */
  public static int fillRuns(boolean[] output, int position, int[] runs, boolean starting) {
    boolean color = starting;
    int numAdded = 0;
    for (int run : runs) {
      for (int j = 0; j < run; j++) {
        // The output array must hold position plus the sum of all runs, or this throws
        // ArrayIndexOutOfBoundsException.
        output[position++] = color;
      }
      numAdded += run;
      // For runs {2,1} starting true, this writes true, true, false and returns 3.
      color = !color; // flip color after each segment
    }
    return numAdded;
  }

}
