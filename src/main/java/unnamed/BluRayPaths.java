/*
 * Builds filesystem paths under a disc root taken from the bluray.vfs.root system property, and at
 * class load sets debugEnabled by checking for a marker file under that root. The path pieces are
 * joined with the platform separator, and each piece ends with one, so they can be joined in the
 * order root, jar directory, title directory, file name. The class also holds private integer
 * tables: small indices, three-letter tags, flag bits, language codes packed three bytes to an int
 * and country codes packed two bytes to an int. Every member is static, and the class cannot be
 * instantiated.
 */
package unnamed;

import java.io.File;

/**
 * Final, with a private constructor, so the class works only as a static holder. Nothing here can
 * be subclassed or instantiated from outside.
 */
public final class BluRayPaths {

   /**
    * File.separator is the platform's name separator, "/" on Unix-like systems and "\" on Windows.
    * Every path piece below is built from it, so the joined paths match the host platform.
    */
   public static final String separator = File.separator;

   /**
    * The root is read once, when the class initializes, and a separator is always appended after
    * it. If bluray.vfs.root is unset, getProperty returns null and StringBuffer.append writes the
    * text "null". The root then becomes "null" plus a separator, and every derived path is
    * relative to a directory of that name. Because this is not a compile-time constant, other
    * classes read the value at run time and do not inline it.
    */
   public static final String vfsRoot = new StringBuffer().append(System.getProperty("bluray.vfs.root")).append(separator).toString();

   /**
    * The trailing separator lets titleDir or a file name be appended directly. With "/" as the
    * separator the value is "BDMV/JAR/".
    */
   public static final String jarDir = new StringBuffer().append("BDMV").append(separator).append("JAR").append(separator).toString();

   /**
    * The directory name is used exactly as written. With "/" as the separator the value is
    * "05008/", and it is meant to be appended after jarDir.
    */
   public static final String titleDir = new StringBuffer().append("05008").append(separator).toString();

   /**
    * Public and not final, so any class can read it or overwrite it. Its starting value is
    * computed once, in the static block at the end of this class. If that block throws, the field
    * keeps the Java default of false. Creating or deleting the marker file after the class has
    * loaded does not change it.
    */
   public static boolean debugEnabled;

   /**
    * The F suffix makes this a float literal. 23.976 has no exact binary representation, so the
    * stored value is the nearest float. An == comparison against the double literal 23.976 is
    * therefore false, and comparisons should go through the same float type or use a tolerance.
    */
   private static float frameRate = 23.976F;

   /**
    * INDEX_0 through INDEX_5 hold the consecutive values 0 to 5. Like every int in this class,
    * they are private static but not final, so code inside the class could reassign them.
    */
   private static int INDEX_0 = 0;

   private static int INDEX_1 = 1;

   private static int INDEX_2 = 2;

   private static int INDEX_3 = 3;

   private static int INDEX_4 = 4;

   private static int INDEX_5 = 5;

   // Three-letter tags packed as ASCII bytes
   private static int TAG_BRA = 6451809;

   /**
    * Tag values use the same three-byte packing as the LANG_ table. Several of them are
    * numerically equal to the language entry with the same letters: TAG_BRA equals LANG_BRA,
    * TAG_LAT equals LANG_LAT, and TAG_MAN, TAG_MAS and TAG_QUE equal LANG_MAN, LANG_MAS and
    * LANG_QUE. A packed value alone cannot tell those tags from those languages. TAG_CAN, TAG_CAS,
    * TAG_IBE, TAG_FLE, TAG_MAT, TAG_PAR, TAG_UKE and TAG_USE match no language entry.
    */
   private static int TAG_CAN = 6513006;

   private static int TAG_CAS = 6513011;

   private static int TAG_IBE = 6906469;

   /**
    * This entry breaks the ascending order of the tag list, since its value is smaller than
    * TAG_IBE just above. Code that scans these tags in declaration order cannot assume sorted
    * values.
    */
   private static int TAG_FLE = 6712421;

   private static int TAG_LAT = 7102836;

   private static int TAG_MAN = 7168366;

   private static int TAG_MAS = 7168371;

   private static int TAG_MAT = 7168372;

   private static int TAG_PAR = 7364978;

   private static int TAG_QUE = 7435621;

   private static int TAG_UKE = 7695205;

   private static int TAG_USE = 7697253;

   /**
    * FLAG_BIT_0, FLAG_BIT_1 and FLAG_BIT_2 are the distinct powers of two 1, 2 and 4. They can be
    * ORed into one mask whose value ranges from 0 to 7. For example, FLAG_BIT_0 | FLAG_BIT_2 is 5,
    * and (5 & FLAG_BIT_1) is 0, which shows the middle bit is clear.
    */
   private static int FLAG_BIT_0 = 1;

   private static int FLAG_BIT_1 = 2;

   private static int FLAG_BIT_2 = 4;

   /**
    * Zero is the mask with no bit set. ANDing it with any flag gives 0, and ORing it into a mask
    * leaves the mask unchanged.
    */
   private static int NO_FLAGS = 0;

   // ISO 639-2 language codes packed as three ASCII bytes
   private static int LANG_AAR = 6381938;

   /**
    * Each code takes three bytes, with the first letter in the highest byte and the last letter in
    * the lowest. Values therefore ascend in the same order as the letter codes, and this table is
    * declared in that ascending order. For example, LANG_ABK minus LANG_AAR is 6382187 - 6381938 =
    * 249. That is 256 for the middle letter moving up by one (A to B), minus 7 for the last letter
    * moving down seven places (R to K).
    */
   private static int LANG_ABK = 6382187;

   private static int LANG_ACE = 6382437;

   /**
    * Only the last letter differs from LANG_ACE, so the difference is the letter distance itself.
    * LANG_ACH minus LANG_ACE is 6382440 - 6382437 = 3, the distance from E to H.
    */
   private static int LANG_ACH = 6382440;

   private static int LANG_ADA = 6382689;

   private static int LANG_ADY = 6382713;

   /**
    * ISO 639-2 includes collective codes that name a language family rather than a single
    * language. This table lists them alongside individual languages, so a lookup can land on a
    * family entry.
    */
   private static int LANG_AFA = 6383201;

   private static int LANG_AFH = 6383208;

   private static int LANG_AFR = 6383218;

   private static int LANG_AIN = 6383982;

   private static int LANG_AKA = 6384481;

   private static int LANG_AKK = 6384491;

   private static int LANG_ALE = 6384741;

   private static int LANG_ALG = 6384743;

   private static int LANG_ALT = 6384756;

   private static int LANG_AMH = 6385000;

   private static int LANG_ANG = 6385255;

   private static int LANG_ANP = 6385264;

   private static int LANG_APA = 6385761;

   private static int LANG_ARA = 6386273;

   private static int LANG_ARC = 6386275;

   private static int LANG_ARG = 6386279;

   private static int LANG_ARN = 6386286;

   private static int LANG_ARP = 6386288;

   private static int LANG_ART = 6386292;

   private static int LANG_ARW = 6386295;

   private static int LANG_ASM = 6386541;

   private static int LANG_AST = 6386548;

   private static int LANG_ATH = 6386792;

   private static int LANG_AUS = 6387059;

   private static int LANG_AVA = 6387297;

   private static int LANG_AVE = 6387301;

   private static int LANG_AWA = 6387553;

   private static int LANG_AYM = 6388077;

   private static int LANG_AZE = 6388325;

   private static int LANG_BAD = 6447460;

   private static int LANG_BAI = 6447465;

   private static int LANG_BAK = 6447467;

   private static int LANG_BAL = 6447468;

   private static int LANG_BAM = 6447469;

   private static int LANG_BAN = 6447470;

   private static int LANG_BAS = 6447475;

   private static int LANG_BAT = 6447476;

   private static int LANG_BEJ = 6448490;

   private static int LANG_BEL = 6448492;

   private static int LANG_BEM = 6448493;

   private static int LANG_BEN = 6448494;

   private static int LANG_BER = 6448498;

   private static int LANG_BHO = 6449263;

   private static int LANG_BIH = 6449512;

   private static int LANG_BIK = 6449515;

   private static int LANG_BIN = 6449518;

   private static int LANG_BIS = 6449523;

   private static int LANG_BLA = 6450273;

   private static int LANG_BNT = 6450804;

   private static int LANG_BOD = 6451044;

   private static int LANG_BOS = 6451059;

   /**
    * This value is identical to TAG_BRA. Code that switches on packed values cannot use both
    * constants as separate case labels with different meanings.
    */
   private static int LANG_BRA = 6451809;

   private static int LANG_BRE = 6451813;

   private static int LANG_BTK = 6452331;

   private static int LANG_BUA = 6452577;

   private static int LANG_BUG = 6452583;

   private static int LANG_BUL = 6452588;

   private static int LANG_BYN = 6453614;

   private static int LANG_CAD = 6512996;

   private static int LANG_CAI = 6513001;

   private static int LANG_CAR = 6513010;

   private static int LANG_CAT = 6513012;

   private static int LANG_CAU = 6513013;

   private static int LANG_CEB = 6514018;

   private static int LANG_CEL = 6514028;

   private static int LANG_CES = 6514035;

   private static int LANG_CHA = 6514785;

   private static int LANG_CHB = 6514786;

   private static int LANG_CHE = 6514789;

   private static int LANG_CHG = 6514791;

   private static int LANG_CHK = 6514795;

   private static int LANG_CHM = 6514797;

   private static int LANG_CHN = 6514798;

   private static int LANG_CHO = 6514799;

   private static int LANG_CHP = 6514800;

   private static int LANG_CHR = 6514802;

   private static int LANG_CHU = 6514805;

   private static int LANG_CHV = 6514806;

   private static int LANG_CHY = 6514809;

   private static int LANG_CMC = 6516067;

   private static int LANG_COP = 6516592;

   private static int LANG_COR = 6516594;

   private static int LANG_COS = 6516595;

   private static int LANG_CPE = 6516837;

   private static int LANG_CPF = 6516838;

   private static int LANG_CPP = 6516848;

   private static int LANG_CRE = 6517349;

   private static int LANG_CRH = 6517352;

   private static int LANG_CRP = 6517360;

   private static int LANG_CSB = 6517602;

   private static int LANG_CUS = 6518131;

   private static int LANG_CYM = 6519149;

   private static int LANG_DAK = 6578539;

   private static int LANG_DAN = 6578542;

   private static int LANG_DAR = 6578546;

   private static int LANG_DAY = 6578553;

   private static int LANG_DEL = 6579564;

   private static int LANG_DEN = 6579566;

   /**
    * For languages that have both forms, the table holds the ISO 639-2 terminology codes, such as
    * CES, DEU, FRA, NLD, ELL and ZHO. No constant here carries a bibliographic-form name for those
    * languages. A value packed from a bibliographic code for one of them therefore equals none of
    * these constants.
    */
   private static int LANG_DEU = 6579573;

   private static int LANG_DGR = 6580082;

   private static int LANG_DIN = 6580590;

   private static int LANG_DIV = 6580598;

   private static int LANG_DOI = 6582121;

   private static int LANG_DRA = 6582881;

   private static int LANG_DSB = 6583138;

   private static int LANG_DUA = 6583649;

   private static int LANG_DUM = 6583661;

   private static int LANG_DYU = 6584693;

   private static int LANG_DZO = 6584943;

   private static int LANG_EFI = 6645353;

   private static int LANG_EGY = 6645625;

   private static int LANG_EKA = 6646625;

   private static int LANG_ELL = 6646892;

   private static int LANG_ELX = 6646904;

   private static int LANG_ENG = 6647399;

   private static int LANG_ENM = 6647405;

   private static int LANG_EPO = 6647919;

   private static int LANG_EST = 6648692;

   private static int LANG_EUS = 6649203;

   private static int LANG_EWE = 6649701;

   private static int LANG_EWO = 6649711;

   private static int LANG_FAN = 6709614;

   private static int LANG_FAO = 6709615;

   private static int LANG_FAS = 6709619;

   private static int LANG_FAT = 6709620;

   private static int LANG_FIJ = 6711658;

   private static int LANG_FIL = 6711660;

   private static int LANG_FIN = 6711662;

   private static int LANG_FIU = 6711669;

   private static int LANG_FON = 6713198;

   /**
    * This is the terminology form for French. Under the three-byte packing, LANG_FRM and LANG_FRO
    * differ from it only in the lowest byte.
    */
   private static int LANG_FRA = 6713953;

   private static int LANG_FRM = 6713965;

   private static int LANG_FRO = 6713967;

   private static int LANG_FRR = 6713970;

   private static int LANG_FRS = 6713971;

   private static int LANG_FRY = 6713977;

   private static int LANG_FUL = 6714732;

   private static int LANG_FUR = 6714738;

   private static int LANG_GAA = 6775137;

   private static int LANG_GAY = 6775161;

   private static int LANG_GBA = 6775393;

   private static int LANG_GEM = 6776173;

   private static int LANG_GEZ = 6776186;

   private static int LANG_GIL = 6777196;

   private static int LANG_GLA = 6777953;

   private static int LANG_GLE = 6777957;

   private static int LANG_GLG = 6777959;

   private static int LANG_GLV = 6777974;

   private static int LANG_GMH = 6778216;

   private static int LANG_GOH = 6778728;

   private static int LANG_GON = 6778734;

   private static int LANG_GOR = 6778738;

   private static int LANG_GOT = 6778740;

   private static int LANG_GRB = 6779490;

   private static int LANG_GRC = 6779491;

   private static int LANG_GRN = 6779502;

   private static int LANG_GSW = 6779767;

   private static int LANG_GUJ = 6780266;

   private static int LANG_GWI = 6780777;

   private static int LANG_HAI = 6840681;

   private static int LANG_HAT = 6840692;

   private static int LANG_HAU = 6840693;

   private static int LANG_HAW = 6840695;

   private static int LANG_HEB = 6841698;

   private static int LANG_HER = 6841714;

   private static int LANG_HIL = 6842732;

   private static int LANG_HIM = 6842733;

   private static int LANG_HIN = 6842734;

   private static int LANG_HIT = 6842740;

   private static int LANG_HMN = 6843758;

   private static int LANG_HMO = 6843759;

   private static int LANG_HRV = 6845046;

   private static int LANG_HSB = 6845282;

   private static int LANG_HUN = 6845806;

   private static int LANG_HUP = 6845808;

   private static int LANG_HYE = 6846821;

   private static int LANG_IBA = 6906465;

   private static int LANG_IBO = 6906479;

   private static int LANG_IDO = 6906991;

   private static int LANG_III = 6908265;

   private static int LANG_IJO = 6908527;

   private static int LANG_IKU = 6908789;

   private static int LANG_ILE = 6909029;

   private static int LANG_ILO = 6909039;

   private static int LANG_INA = 6909537;

   private static int LANG_INC = 6909539;

   private static int LANG_IND = 6909540;

   private static int LANG_INE = 6909541;

   private static int LANG_INH = 6909544;

   private static int LANG_IPK = 6910059;

   private static int LANG_IRA = 6910561;

   private static int LANG_IRO = 6910575;

   private static int LANG_ISL = 6910828;

   private static int LANG_ITA = 6911073;

   private static int LANG_JAV = 6971766;

   private static int LANG_JBO = 6972015;

   private static int LANG_JPN = 6975598;

   private static int LANG_JPR = 6975602;

   private static int LANG_JRB = 6976098;

   private static int LANG_KAA = 7037281;

   private static int LANG_KAB = 7037282;

   private static int LANG_KAC = 7037283;

   private static int LANG_KAL = 7037292;

   private static int LANG_KAM = 7037293;

   private static int LANG_KAN = 7037294;

   private static int LANG_KAR = 7037298;

   private static int LANG_KAS = 7037299;

   private static int LANG_KAT = 7037300;

   private static int LANG_KAU = 7037301;

   private static int LANG_KAW = 7037303;

   private static int LANG_KAZ = 7037306;

   private static int LANG_KBD = 7037540;

   private static int LANG_KHA = 7039073;

   private static int LANG_KHI = 7039081;

   private static int LANG_KHM = 7039085;

   private static int LANG_KHO = 7039087;

   private static int LANG_KIK = 7039339;

   private static int LANG_KIN = 7039342;

   private static int LANG_KIR = 7039346;

   private static int LANG_KMB = 7040354;

   private static int LANG_KOK = 7040875;

   private static int LANG_KOM = 7040877;

   private static int LANG_KON = 7040878;

   private static int LANG_KOR = 7040882;

   private static int LANG_KOS = 7040883;

   private static int LANG_KPE = 7041125;

   private static int LANG_KRC = 7041635;

   private static int LANG_KRL = 7041644;

   private static int LANG_KRO = 7041647;

   private static int LANG_KRU = 7041653;

   private static int LANG_KUA = 7042401;

   private static int LANG_KUM = 7042413;

   private static int LANG_KUR = 7042418;

   private static int LANG_KUT = 7042420;

   private static int LANG_LAD = 7102820;

   private static int LANG_LAH = 7102824;

   private static int LANG_LAM = 7102829;

   private static int LANG_LAO = 7102831;

   /**
    * This is numerically equal to TAG_LAT. That is one of the collisions between the tag list and
    * the language list.
    */
   private static int LANG_LAT = 7102836;

   private static int LANG_LAV = 7102838;

   private static int LANG_LEZ = 7103866;

   private static int LANG_LIM = 7104877;

   private static int LANG_LIN = 7104878;

   private static int LANG_LIT = 7104884;

   private static int LANG_LOL = 7106412;

   private static int LANG_LOZ = 7106426;

   private static int LANG_LTZ = 7107706;

   private static int LANG_LUA = 7107937;

   private static int LANG_LUB = 7107938;

   private static int LANG_LUG = 7107943;

   private static int LANG_LUI = 7107945;

   private static int LANG_LUN = 7107950;

   private static int LANG_LUO = 7107951;

   private static int LANG_LUS = 7107955;

   private static int LANG_MAD = 7168356;

   private static int LANG_MAG = 7168359;

   private static int LANG_MAH = 7168360;

   private static int LANG_MAI = 7168361;

   private static int LANG_MAK = 7168363;

   private static int LANG_MAL = 7168364;

   private static int LANG_MAN = 7168366;

   private static int LANG_MAP = 7168368;

   private static int LANG_MAR = 7168370;

   private static int LANG_MAS = 7168371;

   private static int LANG_MDF = 7169126;

   private static int LANG_MDR = 7169138;

   private static int LANG_MEN = 7169390;

   private static int LANG_MGA = 7169889;

   private static int LANG_MIC = 7170403;

   private static int LANG_MIN = 7170414;

   /**
    * In ISO 639-2, mis marks uncoded languages, mul marks multiple languages (LANG_MUL below) and
    * und marks an undetermined language (LANG_UND further down). A caller that must always yield a
    * code can fall back to one of these entries.
    */
   private static int LANG_MIS = 7170419;

   private static int LANG_MKD = 7170916;

   private static int LANG_MKH = 7170920;

   private static int LANG_MLG = 7171175;

   private static int LANG_MLT = 7171188;

   private static int LANG_MNC = 7171683;

   private static int LANG_MNI = 7171689;

   private static int LANG_MNO = 7171695;

   private static int LANG_MOH = 7171944;

   private static int LANG_MON = 7171950;

   private static int LANG_MOS = 7171955;

   private static int LANG_MRI = 7172713;

   private static int LANG_MSA = 7172961;

   /**
    * This is the ISO 639-2 entry for content in several languages. It is a normal packed value and
    * sorts between LANG_MSA and LANG_MUN like any other code.
    */
   private static int LANG_MUL = 7173484;

   private static int LANG_MUN = 7173486;

   private static int LANG_MUS = 7173491;

   private static int LANG_MWL = 7173996;

   private static int LANG_MWR = 7174002;

   private static int LANG_MYA = 7174497;

   private static int LANG_MYN = 7174510;

   private static int LANG_MYV = 7174518;

   private static int LANG_NAH = 7233896;

   private static int LANG_NAI = 7233897;

   private static int LANG_NAP = 7233904;

   private static int LANG_NAU = 7233909;

   private static int LANG_NAV = 7233910;

   private static int LANG_NBL = 7234156;

   private static int LANG_NDE = 7234661;

   private static int LANG_NDO = 7234671;

   private static int LANG_NDS = 7234675;

   private static int LANG_NEP = 7234928;

   private static int LANG_NEW = 7234935;

   private static int LANG_NIA = 7235937;

   private static int LANG_NIC = 7235939;

   private static int LANG_NIU = 7235957;

   private static int LANG_NLD = 7236708;

   private static int LANG_NNO = 7237231;

   private static int LANG_NOB = 7237474;

   private static int LANG_NOG = 7237479;

   private static int LANG_NON = 7237486;

   private static int LANG_NOR = 7237490;

   private static int LANG_NQO = 7237999;

   private static int LANG_NSO = 7238511;

   private static int LANG_NUB = 7239010;

   private static int LANG_NWC = 7239523;

   private static int LANG_NYA = 7240033;

   private static int LANG_NYM = 7240045;

   private static int LANG_NYN = 7240046;

   private static int LANG_NYO = 7240047;

   private static int LANG_NZI = 7240297;

   private static int LANG_OCI = 7299945;

   private static int LANG_OJI = 7301737;

   private static int LANG_ORI = 7303785;

   private static int LANG_ORM = 7303789;

   private static int LANG_OSA = 7304033;

   private static int LANG_OSS = 7304051;

   private static int LANG_OTA = 7304289;

   private static int LANG_OTO = 7304303;

   private static int LANG_PAA = 7364961;

   private static int LANG_PAG = 7364967;

   private static int LANG_PAL = 7364972;

   private static int LANG_PAM = 7364973;

   private static int LANG_PAN = 7364974;

   private static int LANG_PAP = 7364976;

   private static int LANG_PAU = 7364981;

   private static int LANG_PEO = 7365999;

   private static int LANG_PHI = 7366761;

   private static int LANG_PHN = 7366766;

   private static int LANG_PLI = 7367785;

   private static int LANG_POL = 7368556;

   private static int LANG_PON = 7368558;

   private static int LANG_POR = 7368562;

   private static int LANG_PRA = 7369313;

   private static int LANG_PRO = 7369327;

   private static int LANG_PUS = 7370099;

   /**
    * This is numerically equal to TAG_QUE, as with the other TAG and LANG pairs that share
    * letters.
    */
   private static int LANG_QUE = 7435621;

   private static int LANG_RAJ = 7496042;

   private static int LANG_RAP = 7496048;

   private static int LANG_RAR = 7496050;

   private static int LANG_ROA = 7499617;

   private static int LANG_ROH = 7499624;

   private static int LANG_ROM = 7499629;

   private static int LANG_RON = 7499630;

   private static int LANG_RUN = 7501166;

   private static int LANG_RUP = 7501168;

   private static int LANG_RUS = 7501171;

   private static int LANG_SAD = 7561572;

   private static int LANG_SAG = 7561575;

   private static int LANG_SAH = 7561576;

   private static int LANG_SAI = 7561577;

   private static int LANG_SAL = 7561580;

   private static int LANG_SAM = 7561581;

   private static int LANG_SAN = 7561582;

   private static int LANG_SAS = 7561587;

   private static int LANG_SAT = 7561588;

   private static int LANG_SCN = 7562094;

   private static int LANG_SCO = 7562095;

   private static int LANG_SEL = 7562604;

   private static int LANG_SEM = 7562605;

   private static int LANG_SGA = 7563105;

   private static int LANG_SGN = 7563118;

   private static int LANG_SHN = 7563374;

   private static int LANG_SID = 7563620;

   private static int LANG_SIN = 7563630;

   private static int LANG_SIO = 7563631;

   private static int LANG_SIT = 7563636;

   private static int LANG_SLA = 7564385;

   private static int LANG_SLK = 7564395;

   private static int LANG_SLV = 7564406;

   private static int LANG_SMA = 7564641;

   private static int LANG_SME = 7564645;

   private static int LANG_SMI = 7564649;

   private static int LANG_SMJ = 7564650;

   private static int LANG_SMN = 7564654;

   private static int LANG_SMO = 7564655;

   private static int LANG_SMS = 7564659;

   private static int LANG_SNA = 7564897;

   private static int LANG_SND = 7564900;

   private static int LANG_SNK = 7564907;

   private static int LANG_SOG = 7565159;

   private static int LANG_SOM = 7565165;

   private static int LANG_SON = 7565166;

   private static int LANG_SOT = 7565172;

   private static int LANG_SPA = 7565409;

   private static int LANG_SQI = 7565673;

   private static int LANG_SRD = 7565924;

   private static int LANG_SRN = 7565934;

   private static int LANG_SRP = 7565936;

   private static int LANG_SRR = 7565938;

   private static int LANG_SSA = 7566177;

   private static int LANG_SSW = 7566199;

   private static int LANG_SUK = 7566699;

   private static int LANG_SUN = 7566702;

   private static int LANG_SUS = 7566707;

   private static int LANG_SUX = 7566712;

   private static int LANG_SWA = 7567201;

   private static int LANG_SWE = 7567205;

   private static int LANG_SYC = 7567715;

   private static int LANG_SYR = 7567730;

   private static int LANG_TAH = 7627112;

   private static int LANG_TAI = 7627113;

   private static int LANG_TAM = 7627117;

   private static int LANG_TAT = 7627124;

   private static int LANG_TEL = 7628140;

   private static int LANG_TEM = 7628141;

   private static int LANG_TER = 7628146;

   private static int LANG_TET = 7628148;

   private static int LANG_TGK = 7628651;

   private static int LANG_TGL = 7628652;

   private static int LANG_THA = 7628897;

   private static int LANG_TIG = 7629159;

   private static int LANG_TIR = 7629170;

   private static int LANG_TIV = 7629174;

   private static int LANG_TKL = 7629676;

   private static int LANG_TLH = 7629928;

   private static int LANG_TLI = 7629929;

   private static int LANG_TMH = 7630184;

   private static int LANG_TOG = 7630695;

   private static int LANG_TON = 7630702;

   private static int LANG_TPI = 7630953;

   private static int LANG_TSI = 7631721;

   private static int LANG_TSN = 7631726;

   private static int LANG_TSO = 7631727;

   private static int LANG_TUK = 7632235;

   private static int LANG_TUM = 7632237;

   private static int LANG_TUP = 7632240;

   private static int LANG_TUR = 7632242;

   private static int LANG_TUT = 7632244;

   private static int LANG_TVL = 7632492;

   private static int LANG_TWI = 7632745;

   private static int LANG_TYV = 7633270;

   private static int LANG_UDM = 7693421;

   private static int LANG_UGA = 7694177;

   private static int LANG_UIG = 7694695;

   private static int LANG_UKR = 7695218;

   private static int LANG_UMB = 7695714;

   /**
    * This is the ISO 639-2 code for an undetermined language. Because it sorts with the other U
    * codes, a range or ordering check treats it like any ordinary entry.
    */
   private static int LANG_UND = 7695972;

   private static int LANG_URD = 7696996;

   private static int LANG_UZB = 7699042;

   private static int LANG_VAI = 7758185;

   private static int LANG_VEN = 7759214;

   private static int LANG_VIE = 7760229;

   private static int LANG_VOL = 7761772;

   private static int LANG_VOT = 7761780;

   private static int LANG_WAK = 7823723;

   private static int LANG_WAL = 7823724;

   private static int LANG_WAR = 7823730;

   private static int LANG_WAS = 7823731;

   private static int LANG_WEN = 7824750;

   private static int LANG_WLN = 7826542;

   private static int LANG_WOL = 7827308;

   private static int LANG_XAL = 7889260;

   private static int LANG_XHO = 7891055;

   private static int LANG_YAO = 7954799;

   private static int LANG_YAP = 7954800;

   private static int LANG_YID = 7956836;

   private static int LANG_YOR = 7958386;

   private static int LANG_YPK = 7958635;

   private static int LANG_ZAP = 8020336;

   private static int LANG_ZBL = 8020588;

   private static int LANG_ZEN = 8021358;

   private static int LANG_ZHA = 8022113;

   /**
    * This is the terminology form for Chinese. As noted at LANG_DEU, no bibliographic-form
    * constant for this language appears in the table.
    */
   private static int LANG_ZHO = 8022127;

   private static int LANG_ZND = 8023652;

   private static int LANG_ZUL = 8025452;

   private static int LANG_ZUN = 8025454;

   /**
    * This is the largest language value, 8026721. It is below 2^23 = 8388608, so every packed
    * language code fits in 24 bits, leaves the sign bit clear and is a positive int.
    */
   private static int LANG_ZZA = 8026721;

   // ISO 3166-1 alpha-2 country codes packed as two ASCII bytes
   private static int COUNTRY_AD = 16708;

   /**
    * Each country code takes two bytes, with the first letter in the high byte. Every value fits
    * in 16 bits, and the list ascends in the same order as the letter codes.
    */
   private static int COUNTRY_AE = 16709;

   private static int COUNTRY_AF = 16710;

   private static int COUNTRY_AG = 16711;

   private static int COUNTRY_AI = 16713;

   private static int COUNTRY_AL = 16716;

   private static int COUNTRY_AM = 16717;

   private static int COUNTRY_AN = 16718;

   private static int COUNTRY_AO = 16719;

   private static int COUNTRY_AQ = 16721;

   private static int COUNTRY_AR = 16722;

   private static int COUNTRY_AS = 16723;

   private static int COUNTRY_AT = 16724;

   private static int COUNTRY_AU = 16725;

   private static int COUNTRY_AW = 16727;

   private static int COUNTRY_AX = 16728;

   private static int COUNTRY_AZ = 16730;

   /**
    * Crossing from the A row to the B row shows the two-byte arithmetic. COUNTRY_BA minus
    * COUNTRY_AZ is 16961 - 16730 = 231: 256 for the first letter moving up by one, minus 25 for
    * the second letter moving from Z back to A.
    */
   private static int COUNTRY_BA = 16961;

   private static int COUNTRY_BB = 16962;

   private static int COUNTRY_BD = 16964;

   private static int COUNTRY_BE = 16965;

   private static int COUNTRY_BF = 16966;

   private static int COUNTRY_BG = 16967;

   private static int COUNTRY_BH = 16968;

   private static int COUNTRY_BI = 16969;

   private static int COUNTRY_BJ = 16970;

   private static int COUNTRY_BL = 16972;

   private static int COUNTRY_BM = 16973;

   private static int COUNTRY_BN = 16974;

   private static int COUNTRY_BO = 16975;

   private static int COUNTRY_BR = 16978;

   private static int COUNTRY_BS = 16979;

   private static int COUNTRY_BT = 16980;

   private static int COUNTRY_BV = 16982;

   private static int COUNTRY_BW = 16983;

   private static int COUNTRY_BY = 16985;

   private static int COUNTRY_BZ = 16986;

   private static int COUNTRY_CA = 17217;

   private static int COUNTRY_CC = 17219;

   private static int COUNTRY_CD = 17220;

   private static int COUNTRY_CF = 17222;

   private static int COUNTRY_CG = 17223;

   private static int COUNTRY_CH = 17224;

   private static int COUNTRY_CI = 17225;

   private static int COUNTRY_CK = 17227;

   private static int COUNTRY_CL = 17228;

   private static int COUNTRY_CM = 17229;

   private static int COUNTRY_CN = 17230;

   private static int COUNTRY_CO = 17231;

   private static int COUNTRY_CR = 17234;

   private static int COUNTRY_CU = 17237;

   private static int COUNTRY_CV = 17238;

   private static int COUNTRY_CX = 17240;

   private static int COUNTRY_CY = 17241;

   private static int COUNTRY_CZ = 17242;

   private static int COUNTRY_DE = 17477;

   private static int COUNTRY_DJ = 17482;

   private static int COUNTRY_DK = 17483;

   private static int COUNTRY_DM = 17485;

   private static int COUNTRY_DO = 17487;

   private static int COUNTRY_DZ = 17498;

   private static int COUNTRY_EC = 17731;

   private static int COUNTRY_EE = 17733;

   private static int COUNTRY_EG = 17735;

   private static int COUNTRY_EH = 17736;

   private static int COUNTRY_ER = 17746;

   private static int COUNTRY_ES = 17747;

   private static int COUNTRY_ET = 17748;

   private static int COUNTRY_FI = 17993;

   private static int COUNTRY_FJ = 17994;

   private static int COUNTRY_FK = 17995;

   private static int COUNTRY_FM = 17997;

   private static int COUNTRY_FO = 17999;

   private static int COUNTRY_FR = 18002;

   private static int COUNTRY_GA = 18241;

   /**
    * ISO 3166-1 uses GB for the United Kingdom, and the table has no UK entry. A value packed from
    * the letters U and K matches none of these constants.
    */
   private static int COUNTRY_GB = 18242;

   private static int COUNTRY_GD = 18244;

   private static int COUNTRY_GE = 18245;

   private static int COUNTRY_GF = 18246;

   private static int COUNTRY_GG = 18247;

   private static int COUNTRY_GH = 18248;

   private static int COUNTRY_GI = 18249;

   private static int COUNTRY_GL = 18252;

   private static int COUNTRY_GM = 18253;

   private static int COUNTRY_GN = 18254;

   private static int COUNTRY_GP = 18256;

   private static int COUNTRY_GQ = 18257;

   private static int COUNTRY_GR = 18258;

   private static int COUNTRY_GS = 18259;

   private static int COUNTRY_GT = 18260;

   private static int COUNTRY_GU = 18261;

   private static int COUNTRY_GW = 18263;

   private static int COUNTRY_GY = 18265;

   private static int COUNTRY_HK = 18507;

   private static int COUNTRY_HM = 18509;

   private static int COUNTRY_HN = 18510;

   private static int COUNTRY_HR = 18514;

   private static int COUNTRY_HT = 18516;

   private static int COUNTRY_HU = 18517;

   private static int COUNTRY_ID = 18756;

   private static int COUNTRY_IE = 18757;

   private static int COUNTRY_IL = 18764;

   private static int COUNTRY_IM = 18765;

   private static int COUNTRY_IN = 18766;

   private static int COUNTRY_IO = 18767;

   private static int COUNTRY_IQ = 18769;

   private static int COUNTRY_IR = 18770;

   private static int COUNTRY_IS = 18771;

   private static int COUNTRY_IT = 18772;

   private static int COUNTRY_JE = 19013;

   private static int COUNTRY_JM = 19021;

   private static int COUNTRY_JO = 19023;

   private static int COUNTRY_JP = 19024;

   private static int COUNTRY_KE = 19269;

   private static int COUNTRY_KG = 19271;

   private static int COUNTRY_KH = 19272;

   private static int COUNTRY_KI = 19273;

   private static int COUNTRY_KM = 19277;

   private static int COUNTRY_KN = 19278;

   private static int COUNTRY_KP = 19280;

   private static int COUNTRY_KR = 19282;

   private static int COUNTRY_KW = 19287;

   private static int COUNTRY_KY = 19289;

   private static int COUNTRY_KZ = 19290;

   private static int COUNTRY_LA = 19521;

   private static int COUNTRY_LB = 19522;

   private static int COUNTRY_LC = 19523;

   private static int COUNTRY_LI = 19529;

   private static int COUNTRY_LK = 19531;

   private static int COUNTRY_LR = 19538;

   private static int COUNTRY_LS = 19539;

   private static int COUNTRY_LT = 19540;

   private static int COUNTRY_LU = 19541;

   private static int COUNTRY_LV = 19542;

   private static int COUNTRY_LY = 19545;

   private static int COUNTRY_MA = 19777;

   private static int COUNTRY_MC = 19779;

   private static int COUNTRY_MD = 19780;

   private static int COUNTRY_ME = 19781;

   private static int COUNTRY_MF = 19782;

   private static int COUNTRY_MG = 19783;

   private static int COUNTRY_MH = 19784;

   private static int COUNTRY_MK = 19787;

   private static int COUNTRY_ML = 19788;

   private static int COUNTRY_MM = 19789;

   private static int COUNTRY_MN = 19790;

   private static int COUNTRY_MO = 19791;

   private static int COUNTRY_MP = 19792;

   private static int COUNTRY_MQ = 19793;

   private static int COUNTRY_MR = 19794;

   private static int COUNTRY_MS = 19795;

   private static int COUNTRY_MT = 19796;

   private static int COUNTRY_MU = 19797;

   private static int COUNTRY_MV = 19798;

   private static int COUNTRY_MW = 19799;

   private static int COUNTRY_MX = 19800;

   private static int COUNTRY_MY = 19801;

   private static int COUNTRY_MZ = 19802;

   private static int COUNTRY_NA = 20033;

   private static int COUNTRY_NC = 20035;

   private static int COUNTRY_NE = 20037;

   private static int COUNTRY_NF = 20038;

   private static int COUNTRY_NG = 20039;

   private static int COUNTRY_NI = 20041;

   private static int COUNTRY_NL = 20044;

   private static int COUNTRY_NO = 20047;

   private static int COUNTRY_NP = 20048;

   private static int COUNTRY_NR = 20050;

   private static int COUNTRY_NU = 20053;

   private static int COUNTRY_NZ = 20058;

   private static int COUNTRY_OM = 20301;

   private static int COUNTRY_PA = 20545;

   private static int COUNTRY_PE = 20549;

   private static int COUNTRY_PF = 20550;

   private static int COUNTRY_PG = 20551;

   private static int COUNTRY_PH = 20552;

   private static int COUNTRY_PK = 20555;

   private static int COUNTRY_PL = 20556;

   private static int COUNTRY_PM = 20557;

   private static int COUNTRY_PN = 20558;

   private static int COUNTRY_PR = 20562;

   private static int COUNTRY_PS = 20563;

   private static int COUNTRY_PT = 20564;

   private static int COUNTRY_PW = 20567;

   private static int COUNTRY_PY = 20569;

   private static int COUNTRY_QA = 20801;

   private static int COUNTRY_RE = 21061;

   private static int COUNTRY_RO = 21071;

   private static int COUNTRY_RS = 21075;

   private static int COUNTRY_RU = 21077;

   private static int COUNTRY_RW = 21079;

   private static int COUNTRY_SA = 21313;

   private static int COUNTRY_SB = 21314;

   private static int COUNTRY_SC = 21315;

   private static int COUNTRY_SD = 21316;

   private static int COUNTRY_SE = 21317;

   private static int COUNTRY_SG = 21319;

   private static int COUNTRY_SH = 21320;

   private static int COUNTRY_SI = 21321;

   private static int COUNTRY_SJ = 21322;

   private static int COUNTRY_SK = 21323;

   private static int COUNTRY_SL = 21324;

   private static int COUNTRY_SM = 21325;

   private static int COUNTRY_SN = 21326;

   private static int COUNTRY_SO = 21327;

   private static int COUNTRY_SR = 21330;

   private static int COUNTRY_ST = 21332;

   private static int COUNTRY_SV = 21334;

   private static int COUNTRY_SY = 21337;

   private static int COUNTRY_SZ = 21338;

   private static int COUNTRY_TC = 21571;

   private static int COUNTRY_TD = 21572;

   private static int COUNTRY_TF = 21574;

   private static int COUNTRY_TG = 21575;

   private static int COUNTRY_TH = 21576;

   private static int COUNTRY_TJ = 21578;

   private static int COUNTRY_TK = 21579;

   private static int COUNTRY_TL = 21580;

   private static int COUNTRY_TM = 21581;

   private static int COUNTRY_TN = 21582;

   private static int COUNTRY_TO = 21583;

   private static int COUNTRY_TR = 21586;

   private static int COUNTRY_TT = 21588;

   private static int COUNTRY_TV = 21590;

   private static int COUNTRY_TW = 21591;

   private static int COUNTRY_TZ = 21594;

   private static int COUNTRY_UA = 21825;

   private static int COUNTRY_UG = 21831;

   private static int COUNTRY_UM = 21837;

   /**
    * Only the lowest byte differs from COUNTRY_UM, so the difference is the letter distance.
    * COUNTRY_US minus COUNTRY_UM is 21843 - 21837 = 6, the distance from M to S.
    */
   private static int COUNTRY_US = 21843;

   private static int COUNTRY_UY = 21849;

   private static int COUNTRY_UZ = 21850;

   private static int COUNTRY_VA = 22081;

   private static int COUNTRY_VC = 22083;

   private static int COUNTRY_VE = 22085;

   private static int COUNTRY_VG = 22087;

   private static int COUNTRY_VI = 22089;

   private static int COUNTRY_VN = 22094;

   private static int COUNTRY_VU = 22101;

   private static int COUNTRY_WF = 22342;

   private static int COUNTRY_WS = 22355;

   private static int COUNTRY_YE = 22853;

   private static int COUNTRY_YT = 22868;

   private static int COUNTRY_ZA = 23105;

   private static int COUNTRY_ZM = 23117;

   /**
    * This is the largest country value, 23127. It is far below the smallest language value,
    * 6381938, so the two tables can never produce equal numbers, and a packed value's size alone
    * tells which table it belongs to.
    */
   private static int COUNTRY_ZW = 23127;

   static {
      // This block runs after every field above it has been initialized, because static
      // initializers execute in the order they appear in the source. If it were moved above the
      // declarations of vfsRoot, jarDir or titleDir, those fields would still be null here, and
      // the path would contain the text "null".
      try {
         // With "/" as the separator and a root property of /disc, the checked path is
         // /disc/BDMV/JAR/05008/flung.debug. Only the file's existence matters, not its contents.
         // If the path names a directory instead of a file, exists() still returns true.
         debugEnabled = new File(new StringBuffer().append(vfsRoot).append(jarDir).append(titleDir).append("flung.debug").toString()).exists();
      } catch (Exception ex) {
         // Any exception, for example a SecurityException from the existence check, is printed and
         // then swallowed. Class loading still completes, and debugEnabled stays at its default of
         // false.
         ex.printStackTrace();
      }
   }

   /**
    * The private constructor blocks instantiation from outside the class. Together with the final
    * modifier, it also means the class can never be subclassed.
    */
   private BluRayPaths() {
   }
}
