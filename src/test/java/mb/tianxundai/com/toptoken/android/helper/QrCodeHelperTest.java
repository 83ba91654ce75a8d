/*
 * Round-trips a transfer through encodeTransfer, a real ZXing decode of the bitmap's pixels and
 * parseTransfer, then reads a text with no scheme straight through parseTransfer.
 */
package mb.tianxundai.com.toptoken.android.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import mb.tianxundai.com.toptoken.android.mvp.vo.TransferVo;

/** Receive codes: what encodeTransfer draws scans back to a text that parseTransfer reads. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeHelperTest {

    @Test
    public void aReceiveCodeScansBackToTheSameTransfer() throws Exception {
        TransferVo vo = new TransferVo();
        // getUriScheme("ETH") supplies the header, which the read side reports as "ethereum:".
        vo.setHeader(QrCodeHelper.getUriScheme("ETH"));
        vo.setToAddress("0x52908400098527886e0f7030069857d2e4169ee7");
        vo.setCoinName("ERC20(USDT)");
        vo.setValue("12.5");
        // A label with a space and "&" checks escaping on encode and unescaping on parse; a raw
        // "&" would split the query field.
        vo.setLabel("rent & food");
        Bitmap bitmap = QrCodeHelper.encodeTransfer(vo);
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // getPixels gives ARGB ints, the form RGBLuminanceSource takes; HybridBinarizer turns them
        // black and white for QRCodeReader, which throws if it finds no code.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();

        TransferVo read = QrCodeHelper.parseTransfer(text);
        assertEquals("ethereum:", read.getHeader());
        assertEquals(vo.getToAddress(), read.getToAddress());
        assertEquals("ERC20(USDT)", read.getCoinName());
        assertEquals("12.5", read.getValue());
        assertEquals("rent & food", read.getLabel());
    }

    /** A code without a scheme or address in front (e.g. "?token=BTC&address=…") takes the address from the query. */
    @Test
    public void aCodeWithoutSchemeTakesTheAddressFromItsQuery() {
        TransferVo read = QrCodeHelper.parseTransfer("?token=BTC&address=1BoatSLRHtKNngkdXEeobR76b53LETtpyT");
        // With nothing before "?" the header is empty, not null, while a value absent from the
        // query stays null.
        assertEquals("", read.getHeader());
        assertEquals("1BoatSLRHtKNngkdXEeobR76b53LETtpyT", read.getToAddress());
        assertEquals("BTC", read.getCoinName());
        assertNull(read.getValue());
    }
}
