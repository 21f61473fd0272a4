/*
 * Renders text as black-and-white barcode bitmaps with ZXing: a BitMatrix is encoded first, then
 * each of its cells is copied to a pixel. The Code 128 and EAN-13 methods share the fixed 500×240
 * size. The QR method takes its size from the caller and builds the bitmap from the matrix's own
 * dimensions. Each generator logs and returns null when encoding fails, so callers must handle a
 * null bitmap.
 */
package sk.renrilin.ewsmartapp.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.EAN13Writer;

import timber.log.Timber;

/**
 * Util for generating barcodes / QR codes
 */
public class BarcodeGenerator {

    /**
     * Fixed canvas for the one-dimensional codes; both the requested encode size and the pixel
     * copy loops use these values.
     */
    private static final int BARCODE_WIDTH = 500;
    private static final int BARCODE_HEIGHT = 240;

    /**
     * Draws a Code 128 image into the view. The result is true in every case, and a failed encode
     * hands the view a null bitmap.
     */
    public static boolean generate(ImageView iv, String content) {
        Bitmap barcode = generateBarcodeBitmap(content);
        iv.setImageBitmap(barcode);

        return true;
    }

    public static Bitmap generateEanBitmap(String content) {

        Bitmap bitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888);

        Writer writer = new EAN13Writer();
        try {
            // EAN-13 content must be digits of the right length with a matching check digit; ZXing
            // rejects other input with IllegalArgumentException, caught below.
            BitMatrix bm = writer.encode(content, BarcodeFormat.EAN_13, BARCODE_WIDTH, BARCODE_HEIGHT);
            for (int i = 0; i < BARCODE_WIDTH; i++) {
                for (int j = 0; j < BARCODE_HEIGHT; j++) {
                    // The matrix is indexed column first, then row, so cell (i, j) maps to pixel x
                    // = i, y = j.
                    bitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException ex) {
            Timber.e("Barcode write exception " + ex);
            return null;
        } catch (IllegalArgumentException ex) {
            Timber.e("Barcode wrong checksum or length exception " + ex);
            return null;
        }

        return bitmap;
    }

    public static Bitmap generateBarcodeBitmap(String content) {

        Bitmap bitmap = Bitmap.createBitmap(BARCODE_WIDTH, BARCODE_HEIGHT, Bitmap.Config.ARGB_8888);

        Writer writer = new Code128Writer();
        try {
            BitMatrix bm = writer.encode(content, BarcodeFormat.CODE_128, BARCODE_WIDTH, BARCODE_HEIGHT);
            for (int i = 0; i < BARCODE_WIDTH; i++) {
                for (int j = 0; j < BARCODE_HEIGHT; j++) {
                    bitmap.setPixel(i, j, bm.get(i, j) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException ex) {
            Timber.e("Barcode write exception " + ex);
            return null;
        } catch (IllegalArgumentException ex) {
            Timber.e("Barcode wrong checksum or length exception " + ex);
            return null;
        }

        return bitmap;
    }

    public static Bitmap generateQRCodeBitmap(String data, int width, int height) {
        BitMatrix bitMatrix;
        try {
            BarcodeFormat format = BarcodeFormat.DATA_MATRIX;
            bitMatrix = new MultiFormatWriter().encode(
                    data,
                    BarcodeFormat.QR_CODE, width, height, null
            );

        } catch (IllegalArgumentException ex) {
            Timber.e("QR code wrong checksum or length exception " + ex);
            return null;
        } catch (WriterException ex) {
            Timber.e("QR code write exception " + ex);
            return null;
        }
        int bitMatrixWidth = bitMatrix.getWidth();

        int bitMatrixHeight = bitMatrix.getHeight();

        int[] pixels = new int[bitMatrixWidth * bitMatrixHeight];

        for (int y = 0; y < bitMatrixHeight; y++) {
            // Row-major layout: row y begins at index y × width, so in a 300-wide matrix row 2
            // starts at index 600.
            int offset = y * bitMatrixWidth;

            for (int x = 0; x < bitMatrixWidth; x++) {

                pixels[offset + x] = bitMatrix.get(x, y) ?
                        Color.BLACK : Color.WHITE;
            }
        }
        // Bitmap size comes from the matrix rather than the requested width and height, since the
        // writer may return a different size.
        Bitmap bitmap = Bitmap.createBitmap(bitMatrixWidth, bitMatrixHeight, Bitmap.Config.ARGB_4444);

        bitmap.setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight);
        return bitmap;
    }
}
