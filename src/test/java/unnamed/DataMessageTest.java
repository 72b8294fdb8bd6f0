/*
 * Checks DataMessage's unpack and pack against message 9098 bodies built by TextBody, with text
 * sizes inside and outside the body.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.pelreto.talk.Message;

import org.junit.Test;

public class DataMessageTest {
	/**
	 * A DataMessage's body as the phone writes it, with a text payload (payloadType 1) of the size
	 * given, whatever the text's length.
	 */
	private static final class TextBody extends Message {
		private final String	text;

		private final int		size;

		TextBody(final String text, final int size) {
			super(68);
			setID(9098);
			this.text = text;
			this.size = size;
		}

		protected void read() {}

		/**
		 * Order: timestamp, sequence, payloadType, an int 0, the declared text size, the text
		 * bytes and a trailing int; the size may differ from the text's length.
		 */
		protected void write() {
			writeLONG(0x7F000001L);
			writeINT(8080);
			writeINT(1);
			writeINT(0);
			writeINT(size);
			writeBYTES(text.getBytes(), 0, text.length());
			writeINT(77);
		}
	}

	@Test
	public void textPayloadUnpacksAndPacksAgain() {
		// 8 + 4 + 4 + 4 + 4 + 40 + 4 = 68, the body size given to super, so 40 bytes is the
		// longest text.
		final String text = "forty bytes of text, the most that fits!";
		final byte[] packed = new TextBody(text, text.length()).pack();
		final DataMessage message = new DataMessage();
		assertTrue(message.unpack(packed));
		assertEquals(0x7F000001L, message.timestamp);
		assertEquals(8080, message.sequence);
		assertEquals(1, message.payloadType);
		// Repacking gives back the same bytes, so no field is lost or changed.
		assertArrayEquals(packed, message.pack());
	}

	@Test
	public void textSizeOutsideTheBodyIsRefused() {
		// A declared size of -1 or 41 is refused even though the text is only 4 bytes; a 41-byte
		// text overflows the 68-byte body, so pack returns null.
		assertFalse(new DataMessage().unpack(new TextBody("text", -1).pack()));
		assertFalse(new DataMessage().unpack(new TextBody("text", 41).pack()));
		assertEquals(null, new TextBody("forty bytes of text, the most that fits!!", 41).pack());
	}
}
