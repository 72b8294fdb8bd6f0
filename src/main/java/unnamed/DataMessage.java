/*
 * Reads and writes message id 9098 in this order: a timestamp, a sequence number, a payload type,
 * a status, a length-prefixed text block only when the payload type is 1, and a trailing checksum
 * that is carried through as it was read.
 */
package unnamed;

import com.pelreto.talk.Message;

import java.io.ByteArrayOutputStream;

public final class DataMessage
	extends Message {

	private static int MESSAGE_ID = 9098;

	private static int MODE_NONE = 0;
	private static int MODE_TEXT = 1;

	private static int MODE_ZERO = 0;
	private static int MODE_ONE = 1;
	private static int MODE_TWO = 2;
	private static int MODE_THREE = 3;
	private static int MODE_FOUR = 4;

	public DataMessage() {
		super(68);
		setID(MESSAGE_ID);
		payloadType = MODE_NONE;
		status = MODE_ZERO;
	}

	public DataMessage(final int qualifier, final int status) {
		super(68);
		setID(MESSAGE_ID);
		payloadType = MODE_NONE;
		this.status = status;
	}

	//...........................................................
	//
	//	set/get interface for the message handler
	//

	@Override
	protected final void read()
		throws IndexOutOfBoundsException {
		timestamp = readLONG();
		sequence = readINT();
		payloadType = readINT();
		status = readINT();
		if (payloadType == MODE_TEXT) {
			final int size = readINT();
			// A negative size is rejected before any buffer is allocated.
			if (size < 0)
				throw new IndexOutOfBoundsException("text size " + size);
			// The text is copied in chunks of at most 256 bytes. A size of 600 reads 256, 256 and
			// 88 bytes, and a size of 0 skips the loop and gives an empty string.
			final byte[] chunk = new byte[Math.min(size, 256)];
			final ByteArrayOutputStream block = new ByteArrayOutputStream(chunk.length);
			int remaining = size;
			while (remaining > 0) {
				final int count = Math.min(remaining, chunk.length);
				readBYTES(chunk, 0, count);	//read block of bytes
				block.write(chunk, 0, count);
				remaining -= count;
			}
			text = new String(block.toByteArray());
		}
		checksum = readINT();
	}

	@Override
	protected final void write()
		throws IndexOutOfBoundsException {
		writeLONG(timestamp);
		writeINT(sequence);
		writeINT(payloadType);
		writeINT(status);
		// Must mirror read: the byte count is written before the bytes, and both directions use
		// the platform default charset.
		if (payloadType == MODE_TEXT) {
			final byte[] array = text.getBytes();
			writeINT(array.length);					//first the size
			writeBYTES(array, 0, array.length);
		}
		writeINT(checksum);
	}

	//...........................................................

	public int payloadType;
	public int status;

	public long timestamp;
	public int sequence;

	private String text = "";
	private int checksum;

}
