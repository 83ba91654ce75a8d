package mb.tianxundai.com.toptoken.uitl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AesUtilTest {

    @Test
    public void encryptsToHexAndDecryptsOnlyWithTheSameKey() {
        String secret = AesUtil.encrypt("{\"mnemonic\":\"abandon ability\"}", "k1");
        assertNotEquals("{\"mnemonic\":\"abandon ability\"}", secret);
        assertEquals("{\"mnemonic\":\"abandon ability\"}", AesUtil.decrypt(secret, "k1"));
        assertNull(AesUtil.decrypt(secret, "k2"));
    }
}
