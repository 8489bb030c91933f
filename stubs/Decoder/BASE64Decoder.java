// Stand-in for a BASE64Decoder in a package named Decoder (outside code that no registry serves):
// decodes Base64 text (line breaks and other non-alphabet characters allowed) with the MIME
// decoder of java.util.Base64.
package Decoder;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    public byte[] decodeBuffer(String text) throws IOException {
        if (text == null) {
            throw new IOException("no Base64 text to decode");
        }
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException("not valid Base64: " + e.getMessage(), e);
        }
    }
}
