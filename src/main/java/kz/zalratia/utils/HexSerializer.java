/*
 * Turns a Serializable object into text through Java serialization and back again. Each byte is
 * written as two letters, its high nibble and then its low nibble, each mapped from 0..15 onto
 * 'a'..'p'. A null object serializes to "", and a null or empty string deserializes to null.
 */
package kz.zalratia.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class HexSerializer {

    public static Object deserialize(String data)
            throws IOException, ClassNotFoundException {
        if ((data == null) || data.length() == 0)
            return null;

        ByteArrayInputStream bais = new ByteArrayInputStream(
                hexToBytes(data));

        return new ObjectInputStream(bais).readObject();
    }

    public static String serialize(Serializable object) throws IOException {
        if (object == null)
            return "";

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);
        // Closing flushes the object stream's buffered data into baos; without it the byte array
        // read next could be incomplete.
        oos.close();

        return bytesToHex(baos.toByteArray());
    }

    public static String bytesToHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.length; ++i) {
            // For example, byte 0x3C gives 'a'+3 = 'd' and 'a'+12 = 'm'; byte -1 gives "pp",
            // because the mask drops the sign-extended bits.
            sb.append((char) ((data[i] >> 4 & 0xF) + 'a'));
            sb.append((char) ((data[i] & 0xF) + 'a'));
        }

        return sb.toString();
    }

    public static byte[] hexToBytes(String data) {
        // The input must have an even length and use only 'a'..'p'. Decoding "pp" gives 15<<4 =
        // 240, which casts to -16; adding 15 then gives -1.
        byte[] bytes = new byte[data.length() / 2];

        for (int i = 0; i < data.length(); i += 2) {
            bytes[i / 2] = (byte) ((data.charAt(i) - 'a') << 4);
            bytes[i / 2] += (byte) (data.charAt(i + 1) - 'a');
        }

        return bytes;
    }

}
