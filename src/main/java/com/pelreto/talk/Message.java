package com.pelreto.talk;

import com.pelreto.cedp.Log;

/**
 * A message of the talk protocol. Packed, it is a header, the id and the body's length as 4-byte
 * big-endian ints, then the body that write() puts down. The size is the body's capacity:
 * reading or writing past it, or past the bytes received, throws IndexOutOfBoundsException.
 */
public abstract class Message {
	private static final int	HEADER = 8;

	private final int			size;

	private int					id;

	private byte[]				buffer;

	private int					position;

	private int					limit;

	protected Message(final int size) {
		this.size = size;
	}

	public final void setID(final int id) {
		this.id = id;
	}

	/**
	 * The packed message, or null when the body does not fit its size.
	 */
	public final synchronized byte[] pack() {
		buffer = new byte[HEADER + size];
		position = HEADER;
		limit = buffer.length;
		try {
			write();
			final int length = position - HEADER;
			position = 0;
			writeINT(id);
			writeINT(length);
			final byte[] packed = new byte[HEADER + length];
			System.arraycopy(buffer, 0, packed, 0, packed.length);
			return packed;
		} catch(final IndexOutOfBoundsException e) {
			Log.msg(e);
			return null;
		} finally {
			buffer = null;
		}
	}

	/**
	 * Reads the message from packed bytes; false when they do not hold a whole message.
	 */
	public final synchronized boolean unpack(final byte[] data) {
		buffer = data;
		position = 0;
		limit = Math.min(data.length, HEADER);
		try {
			id = readINT();
			final int length = readINT();
			if((length < 0) || (length > size)) {
				throw new IndexOutOfBoundsException("body length " + length);
			}
			limit = Math.min(data.length, HEADER + length);
			read();
			return true;
		} catch(final IndexOutOfBoundsException e) {
			Log.msg(e);
			return false;
		} finally {
			buffer = null;
		}
	}

	/**
	 * The id of packed bytes, or -1 when they are too short to hold one.
	 */
	public static int peek(final byte[] data) {
		if((data == null) || (data.length < 4)) {
			return -1;
		}
		return ((data[0] & 0xFF) << 24) | ((data[1] & 0xFF) << 16) | ((data[2] & 0xFF) << 8) | (data[3] & 0xFF);
	}

	protected abstract void read() throws IndexOutOfBoundsException;

	protected abstract void write() throws IndexOutOfBoundsException;

	protected final long readLONG() {
		final long high = readINT();
		return (high << 32) | (readINT() & 0xFFFFFFFFL);
	}

	protected final int readINT() {
		reserve(4);
		int value = 0;
		for(int i = 0; i < 4; i++) {
			value = (value << 8) | (buffer[position++] & 0xFF);
		}
		return value;
	}

	protected final void readBYTES(final byte[] to, final int offset, final int count) {
		reserve(count);
		System.arraycopy(buffer, position, to, offset, count);
		position += count;
	}

	protected final void writeLONG(final long value) {
		writeINT((int) (value >>> 32));
		writeINT((int) value);
	}

	protected final void writeINT(final int value) {
		reserve(4);
		buffer[position++] = (byte) (value >>> 24);
		buffer[position++] = (byte) (value >>> 16);
		buffer[position++] = (byte) (value >>> 8);
		buffer[position++] = (byte) value;
	}

	protected final void writeBYTES(final byte[] from, final int offset, final int count) {
		reserve(count);
		System.arraycopy(from, offset, buffer, position, count);
		position += count;
	}

	private void reserve(final int count) {
		if((count < 0) || (position + count > limit)) {
			throw new IndexOutOfBoundsException("message " + id + ": " + count + " bytes at " + position + " of " + limit);
		}
	}
}
