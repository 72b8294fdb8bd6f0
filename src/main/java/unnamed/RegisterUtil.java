/*
 * Wraps the Blu-ray RegisterAccess singleton. It reads player status registers under fixed masks
 * and reads and writes general purpose registers, logging any exceptions. It also converts between
 * register values and two- or three-character strings stored one character per byte.
 */
package unnamed;

import com.pelreto.x.DBG;

import org.bluray.system.RegisterAccess;

public final class RegisterUtil {

	private static final RegisterAccess registers;
	static {
		registers = RegisterAccess.getInstance();
	}

	//register readers

	private static int readPsr4() {
		return readPSR(4, 0xFF_FF);
	}

	private static int readPsr6() {
		return readPSR(6, 0xFF_FF);
	}

	private static int readPsr13() {
		return readPSR(13, 0x00_FF);
	}

	private static int readPsr16() {
		return readPSR(16, 0xFF_FF_FF);
	}

	private static int readPsr17() {
		return readPSR(17, 0xFF_FF_FF);
	}

	private static int readPsr18() {
		return readPSR(18, 0xFF_FF_FF);
	}

	private static int readPsr19() {
		return readPSR(19, 0xFF_FF);
	}

	private static int readPsr20() {
		return readPSR(20, 0x00_FF);
	}

	/**
	 * Keeps only the masked low bits: 0xFFFF keeps 16 bits, 0xFF keeps 8 and 0xFFFFFF keeps 24.
	 */
	private static int readPSR(final int id, final int mask) {
		return registers.getPSR(id) & mask;
	}

	private static int readGpr(final int id) {
		int value;
		try {
			value = registers.getGPR(id);
		} catch (final Exception failure) {
			// A failed read is logged and reported as 0.
			DBG.msg(failure);
			value = 0;
		}
		return (value);
	}

	public static void writeGPRegisterWithDebug(final int id, final int value) {
		try {
			registers.setGPR(id, value);
		} catch (final Exception failure) {
			DBG.msg(failure);
		}
	}

	//...........................................................
	//
	//	registers encode/decode
	//

	private static String decodeTriplet(final int value) {
		// A 24-bit all-ones value decodes to "???". Otherwise each byte, starting from the top,
		// becomes one char, so 0x616263 gives "abc".
		if (value == 0xFF_FF_FF)
			return "???";
		final int c1 = (value >> 0x10) & 0xFF;
		final int c2 = (value >> 0x08) & 0xFF;
		final int c3 = (value >> 0x00) & 0xFF;
		final char cc1 = (char) c1;
		final char cc2 = (char) c2;
		final char cc3 = (char) c3;
		return (
			""
				+ cc1
				+ cc2
				+ cc3
		);
	}

	private static int encodeTriplet(final String triplet) {
		// Concatenates each char's hex digits and parses the result, so "abc" gives
		// "61"+"62"+"63", which is 0x616263. The digits line up one byte per char only when every
		// char code is between 0x10 and 0xFF. Null, or any length other than 3, gives 0.
		if ((triplet == null) || (triplet.length() != 3))
			return 0x00_00_00;
		int value = 0;
		try {
			final char cc1 = triplet.charAt(0);
			final char cc2 = triplet.charAt(1);
			final char cc3 = triplet.charAt(2);
			final String v1 = Integer.toHexString(cc1);
			final String v2 = Integer.toHexString(cc2);
			final String v3 = Integer.toHexString(cc3);
			final String text = v1 + v2 + v3;
			value = Integer.parseInt(text, 16);
		} catch (final NumberFormatException failure) {
			DBG.msg(failure);
		}
		return (value);
	}

	private static String decodePair(final int value) {
		// 0xFFFF decodes to "??". Otherwise the high byte comes first, then the low byte, so
		// 0x4142 gives "AB".
		if (value == 0x00FFFF)
			return "??";
		final int c1 = (value >> 0x08) & 0xFF;
		final int c2 = (value >> 0x00) & 0xFF;
		final char cc1 = (char) c1;
		final char cc2 = (char) c2;
		return (
			""
				+ cc1
				+ cc2
		);
	}

	private static int encodePair(final String pair) {
		if ((pair == null) || (pair.length() != 2))
			return 0x00_00;
		int value = 0;
		try {
			final char cc1 = pair.charAt(0);
			final char cc2 = pair.charAt(1);
			final String v1 = Integer.toHexString(cc1);
			final String v2 = Integer.toHexString(cc2);
			final String text = v1 + v2;
			value = Integer.parseInt(text, 16);
		} catch (final NumberFormatException failure) {
			DBG.msg(failure);
		}
		return (value);
	}

	//...........................................................

	private RegisterUtil() {
		super();
	}

}
