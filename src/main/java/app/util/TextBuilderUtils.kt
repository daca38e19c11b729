// Some helpers below reach library members that Kotlin callers normally cannot see.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:JvmName("TextBuilderUtils")

package app.util

import android.content.Intent
import android.content.res.Resources
import android.graphics.Canvas
import android.os.Bundle
import android.os.Parcel
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.ixtavel.user.ui.activity.outstation.OutstationBookingActivity
import com.ixtavel.user.ui.activity.wallet.WalletCreatePinActivity
import com.ixtavel.user.ui.activity.wallet.WalletPinActivity
import com.google.android.gms.dynamic.IObjectWrapper
// import com.google.android.gms.measurement.internal.zzfp (its only users are left out, see below)
import com.google.android.play.core.internal.ag
import com.google.android.play.core.tasks.i
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.IOException
import java.lang.reflect.Type

import jnr.constants.platform.Errno
import jnr.constants.platform.windows.LastError

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags

import kotlinx.coroutines.flow.noImpl

import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.ASN1Sequence
import org.bouncycastle.asn1.ASN1TaggedObject
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.crypto.CipherParameters
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider
import org.bouncycastle.math.ec.ECFieldElement
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters
import org.bouncycastle.util.Arrays

import retrofit2.HttpException

fun joinIntTextInt(capacity: Int, text: String, number: Int): String {
    return StringBuilder(capacity).append(text).append(number).toString()
}

fun appendPair(first: String, second: String): StringBuilder {
    return StringBuilder().append(first).append(second)
}

fun joinMixedFive(capacity: Int, text1: String, count1: Int, text2: String, count2: Int): String {
    return StringBuilder(capacity).append(text1).append(count1).append(text2).append(count2).toString()
}

/* Left out of the build (README): head and positiveMod are private members of the Kotlin library's
   ArrayDeque, which no compiler can reach from another file, and nothing calls it.
/**
 * The sum of head and offset can run past the end of the backing array. positiveMod wraps it back
 * into range using deque1's storage size: with size 8, head 6 and offset 3, the result is 9 mod 8
 * = 1.
 */
fun wrapDequeIndex(deque: ArrayDeque<*>, offset: Int, deque1: ArrayDeque<*>): Int {
    return deque1.positiveMod(deque.head + offset)
}
*/

fun joinIntThreeTexts(capacity: Int, first: String, second: String, third: String): String {
    return StringBuilder(capacity).append(first).append(second).append(third).toString()
}

fun appendTriple(first: String, second: String, third: String): StringBuilder {
    return StringBuilder().append(first).append(second).append(third)
}

/**
 * Integer.toHexString treats value as unsigned and uses lowercase, so 255 gives "ff" and -1 gives
 * "ffffffff". The caller's builder is changed in place, and the returned string holds everything
 * it contained before, not just the new part.
 */
fun appendHexAndText(value: Int, builder: StringBuilder, text: String): String {
    builder.append(Integer.toHexString(value))
    return builder.append(text).toString()
}

/**
 * The appends must come first so the registered value includes prefix and suffix along with any
 * earlier builder content. The caller's builder keeps its text, and a new empty builder is handed
 * back for the next entry.
 */
fun addAlgorithmFromBuilder(builder: StringBuilder, prefix: String, suffix: String, provider: ConfigurableProvider, name: String): StringBuilder {
    builder.append(prefix).append(suffix)
    provider.addAlgorithm(name, builder.toString())
    return StringBuilder()
}

/* Left out of the build (README): no served RecyclerView has the member u(), and nothing calls it.
fun appendViewText(view: RecyclerView, builder: StringBuilder): String {
    return builder.append(view.u()).toString()
}
*/

fun registerAlgorithmWithSuffix(builder: StringBuilder, prefix: String, provider: ConfigurableProvider, name: String, suffix: String): StringBuilder {
    // Only prefix reaches the registered value, and suffix starts the returned builder. For
    // example, builder "a.", prefix "X" and suffix "b." registers "a.X" and returns a builder
    // holding "b.".
    builder.append(prefix)
    provider.addAlgorithm(name, builder.toString())
    return StringBuilder().append(suffix)
}

/**
 * A null message is appended as the four letters "null".
 */
fun appendIoMessage(e: IOException, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * Registers under both the plain name and the identifier, and the value is the builder's whole
 * content after prefix.
 */
fun registerOidAlgorithm(builder: StringBuilder, prefix: String, provider: ConfigurableProvider, name: String, identifier: ASN1ObjectIdentifier): StringBuilder {
    builder.append(prefix)
    provider.addAlgorithm(name, identifier, builder.toString())
    return StringBuilder()
}

/**
 * Class.name is the binary name, so nested classes show a '$', as in "a.Outer$Inner".
 */
fun appendClassName(c: Class<*>, builder: StringBuilder): String {
    return builder.append(c.name).toString()
}

/**
 * Unlike its neighbours, the builder text plus the identifier's dotted form becomes the key and
 * name becomes the value. For example, builder "X." with identifier 1.2.3 registers key "X.1.2.3".
 */
fun registerOidEntry(builder: StringBuilder, identifier: ASN1ObjectIdentifier, provider: ConfigurableProvider, name: String, suffix: String): StringBuilder {
    provider.addAlgorithm(builder.append(identifier).toString(), name)
    return StringBuilder().append(suffix)
}

fun appendClassNameWithText(c: Class<*>, builder: StringBuilder, text: String): String {
    builder.append(c.name).append(text)
    return builder.toString()
}

fun registerAlgorithmPair(provider: ConfigurableProvider, name: String, value: String, suffix: String): StringBuilder {
    provider.addAlgorithm(name, value)
    return StringBuilder().append(suffix)
}

/**
 * simpleName drops the package, and an anonymous class contributes nothing.
 */
fun appendSimpleClassName(c: Class<*>, builder: StringBuilder, text: String): String {
    builder.append(c.simpleName).append(text)
    return builder.toString()
}

/**
 * name1 is registered before name2, so if both names are equal the second value is the last one
 * written.
 */
fun registerTwoAlgorithms(provider: ConfigurableProvider, name1: String, value1: String, name2: String, value2: String): StringBuilder {
    provider.addAlgorithm(name1, value1)
    provider.addAlgorithm(name2, value2)
    return StringBuilder()
}

/**
 * Multiplication runs before the truncating division: 7, 3, 2, 1 gives 21 / 2 = 10, then 11. A
 * zero c throws ArithmeticException, and a * b can overflow silently before dividing.
 */
fun scaleAndOffset(a: Int, b: Int, c: Int, d: Int): Int {
    return a * b / c + d
}

fun registerOidAlgorithmPair(provider: ConfigurableProvider, name: String, identifier: ASN1ObjectIdentifier, value: String, suffix: String): StringBuilder {
    provider.addAlgorithm(name, identifier, value)
    return StringBuilder().append(suffix)
}

fun appendErrorMessage(e: Exception, builder: StringBuilder): String {
    builder.append(e.message)
    return builder.toString()
}

/**
 * The key is boxed and any list already stored under it is replaced. The new list starts with text
 * as its only element; capacity is only a sizing hint.
 */
fun putListAndCreate(key: Int, map: HashMap<Any?, Any?>, list: ArrayList<Any?>, capacity: Int, text: String): ArrayList<Any?> {
    map.put(key, list)
    return ArrayList<Any?>(capacity).apply { add(text) }
}

/**
 * Exception.toString gives the class name, then ": " and the message when there is one.
 */
fun appendExceptionString(e: Exception, builder: StringBuilder): String {
    builder.append(e.toString())
    return builder.toString()
}

/**
 * text goes into list while list1 is stored under key. The two lists are separate unless the
 * caller passes the same one.
 */
fun addToListAndMap(list: ArrayList<Any?>, text: String, key: Int, map: HashMap<Any?, Any?>, list1: ArrayList<Any?>, capacity: Int): ArrayList<Any?> {
    list.add(text)
    map.put(key, list1)
    return ArrayList<Any?>(capacity)
}

/**
 * o::class.java is the runtime class, so a subclass instance reports the subclass name.
 */
fun appendObjectClassName(o: Any, builder: StringBuilder): String {
    return builder.append(o::class.java.name).toString()
}

/**
 * 3, 4, 5, 6 gives 12 + 5 + 6 = 23, and overflow wraps without an error.
 */
fun computeLinear(l: Long, l1: Long, l2: Long, l3: Long): Long {
    return l * l1 + l2 + l3
}

fun appendObjectClassNameWithText(o: Any, builder: StringBuilder, text: String): String {
    builder.append(o::class.java.name).append(text)
    return builder.toString()
}

/**
 * Putting an existing key again replaces its value but keeps its original place in iteration
 * order. A null key is allowed.
 */
fun newListInLinkedMap(map: java.util.LinkedHashMap<Any?, Any?>, o: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(o, list)
    return list
}

fun concatTextInt(text: String, number: Int): String {
    return text + number
}

/**
 * The returned list is the same object stored in the map, so adds made through it are visible in
 * the map.
 */
fun newListInMap(map: MutableMap<Any?, Any?>, o: Any?): ArrayList<Any?> {
    val list = ArrayList<Any?>()
    map.put(o, list)
    return list
}

/**
 * With "[abc]", trimEnd 1 and trimStart 1, the end index is 5 - 1 = 4, which gives "abc". If the
 * trims overlap or are negative, substring throws StringIndexOutOfBoundsException.
 */
fun substringTrimmed(text: String, trimEnd: Int, trimStart: Int): String {
    return text.substring(trimStart, text.length - trimEnd)
}

fun newSingleEntryMap(key: String, value: String): HashMap<String, String> {
    val map = HashMap<String, String>()
    map.put(key, value)
    return map
}

fun concatTextIntText(text1: String, number: Int, text2: String): String {
    return text1 + number + text2
}

/**
 * If key1 equals key2, the second put wins and the map holds one entry.
 */
fun newTwoEntryMap(key1: String, value1: String, key2: String, value2: String): HashMap<String, Any?> {
    return HashMap<String, Any?>().apply {
        put(key1, value1)
        put(key2, value2)
    }
}

/**
 * "w", 3, "h", 4 gives "w3h4".
 */
fun concatTextIntTextInt(text1: String, number1: Int, text2: String, number2: Int): String {
    return text1 + number1 + text2 + number2
}

/* Left out of the build (README): KotlinNothingValueException is internal to the Kotlin library, and nothing calls it.
// noImpl() always throws, so the returned exception is never reached.
fun noImplementation(): KotlinNothingValueException {
    noImpl()
    return KotlinNothingValueException()
}
*/

fun concatMixedFive(text1: String, number1: Int, text2: String, number2: Int, text3: String): String {
    return text1 + number1 + text2 + number2 + text3
}

/**
 * All of vector's elements go into vector1 as a single nested sequence. A fresh empty vector is
 * returned for the next group.
 */
fun wrapSequenceInto(vector: ASN1EncodableVector, vector1: ASN1EncodableVector): ASN1EncodableVector {
    vector1.add(DERSequence(vector))
    return ASN1EncodableVector()
}

fun concatTextLong(text: String, value: Long): String {
    return text + value
}

/**
 * intern returns a shared instance for equal identifiers, so repeated parses of the same text give
 * the same object. Malformed dotted text throws IllegalArgumentException.
 */
fun parseOid(text: String): ASN1ObjectIdentifier {
    return ASN1ObjectIdentifier(text).intern()
}

// A null text counts as "null".
fun lengthPlus(text: String?, offset: Int): Int {
    // A null text with offset 2 gives 4 + 2 = 6.
    return text.toString().length + offset
}

/**
 * The result is element squared plus element1 plus element2, all in the elements' field. Each
 * operation returns a new element, so none of the inputs change.
 */
fun squareAndAdd(element: ECFieldElement, element1: ECFieldElement, element2: ECFieldElement): ECFieldElement {
    return element.square().add(element1).add(element2)
}

/**
 * The fragment enters through its toString.
 */
fun concatFragment(text1: String, fragment: Fragment, text2: String): String {
    return text1 + fragment + text2
}

/**
 * The key is nullable, and HashMap accepts null as a key. A later put with the same key replaces
 * these parameters.
 */
fun putXmssParameters(height: Int, layers: Int, identifier: ASN1ObjectIdentifier, map: HashMap<Any?, Any?>, key: Int?) {
    map.put(key, XMSSMTParameters(height, layers, identifier))
}

fun concatIoError(text: String, e: IOException): String {
    return text + e
}

// The marker arguments belong to inlined finally blocks and are not used here.
fun restoreCanvasCount(marker1: Int, canvas: Canvas, count: Int, marker2: Int) {
    // restoreToCount pops every save above count, so count should come from an earlier save call
    // on this canvas.
    canvas.restoreToCount(count)
}

/**
 * Class.toString prefixes "class " or "interface ", unlike Class.name.
 */
fun concatClass(text: String, c: Class<*>): String {
    return text + c
}

fun buildExtraIntent(action: String, key: String, value: Boolean): Intent {
    return Intent(action).apply { putExtra(key, value) }
}

fun concatException(text: String, e: Exception): String {
    return text + e
}

/**
 * The text is resolved from source's resources, while context is the one passed to makeText.
 */
fun showOutstationToast(source: OutstationBookingActivity, messageId: Int, context: OutstationBookingActivity, duration: Int) {
    Toast.makeText(context, source.getString(messageId), duration).show()
}

/**
 * A null object shows as "null".
 */
fun concatObject(text: String, o: Any?): String {
    return text + o
}

/**
 * ResourcesCompat.getDrawable uses the given theme, which may be null. An unknown id throws
 * Resources.NotFoundException.
 */
fun setCreatePinDrawable(activity: WalletCreatePinActivity, drawableId: Int, theme: Resources.Theme?, view: ImageView) {
    return view.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, drawableId, theme))
}

/**
 * (5 - 2) * 2 + 1 gives 7.
 */
fun lerpScaled(value: Float, start: Float, factor: Float, offset: Float): Float {
    return (value - start) * factor + offset
}

/**
 * A null text2 is appended as "null".
 */
fun concatTexts(text1: String, text2: String?): String {
    return text1 + text2
}

fun setWalletPinDrawable(activity: WalletPinActivity, drawableId: Int, theme: Resources.Theme?, view: ImageView) {
    return view.setImageDrawable(ResourcesCompat.getDrawable(activity.resources, drawableId, theme))
}

fun sumInts(i1: Int, i2: Int, i3: Int, i4: Int): Int {
    return i1 + i2 + i3 + i4
}

fun concatThreeTexts(text1: String, text2: String, text3: String): String {
    return text1 + text2 + text3
}

/* Left out of the build (README): zzfp is package-private in the served play-services-measurement and has no zzau(); nothing calls it.
fun logWarningMessage(logger: zzfp, message: String) {
    logger.zzau().zzb().zza(message)
}
*/

fun newBundleWithString(key: String, value: String): Bundle {
    return Bundle().apply { putString(key, value) }
}

fun concatFourTexts(text1: String, text2: String, text3: String, text4: String): String {
    return text1 + text2 + text3 + text4
}

/* Left out of the build (README): as logWarningMessage.
fun logDebugMessage(logger: zzfp, message: String) {
    logger.zzau().zze().zza(message)
}
*/

fun appendFourTexts(builder: StringBuilder, text1: String, text2: String, text3: String, text4: String) {
    // Nothing is returned; the caller reads the result from builder.
    builder.append(text1).append(text2).append(text3).append(text4)
}

fun concatFiveTexts(text1: String, text2: String, text3: String, text4: String, text5: String): String {
    return text1 + text2 + text3 + text4 + text5
}

/* Left out of the build (README): as logWarningMessage.
fun logErrorMessage(logger: zzfp, message: String) {
    logger.zzau().zzk().zza(message)
}
*/

fun appendAndRegisterAlgorithm(builder: StringBuilder, prefix: String, suffix: String, provider: ConfigurableProvider, name: String) {
    // The registered value includes any earlier builder content, and the caller's builder keeps
    // the new text.
    builder.append(prefix).append(suffix)
    provider.addAlgorithm(name, builder.toString())
}

fun concatType(text: String, type: Type): String {
    return text + type
}

fun appendClassNameAndText(c: Class<*>, builder: StringBuilder, text: String) {
    builder.append(c.name).append(text)
}

fun appendAndRegisterSimple(builder: StringBuilder, text: String, provider: ConfigurableProvider, name: String) {
    builder.append(text)
    provider.addAlgorithm(name, builder.toString())
}

/**
 * hashCode is computed on the string's characters, so equal texts give equal results. Overflow in
 * the sum or product wraps.
 */
fun hashScaled(text: String, i1: Int, i2: Int): Int {
    return (text.hashCode() + i1) * i2
}

fun registerConcatOid(text1: String, text2: String, provider: ConfigurableProvider, name: String, identifier: ASN1ObjectIdentifier) {
    provider.addAlgorithm(name, identifier, text1 + text2)
}

/**
 * The key is the builder text followed by the dotted identifier, and name is the value.
 */
fun appendOidAndRegister(builder: StringBuilder, identifier: ASN1ObjectIdentifier, provider: ConfigurableProvider, name: String) {
    provider.addAlgorithm(builder.append(identifier).toString(), name)
}

fun concatOid(text1: String, identifier: ASN1ObjectIdentifier, text2: String): String {
    return text1 + identifier + text2
}

fun appendTextCharText(builder: StringBuilder, text1: String, c: Char, text2: String) {
    builder.append(text1).append(c).append(text2)
}

/**
 * A missing key or a null value is stored as the text "null".
 */
fun copyMapValueAsString(map: HashMap<String, Any?>, key: String, map1: HashMap<String, String>, key1: String) {
    map1.put(key1, map[key].toString())
}

/**
 * 7 and ':' give "7:" after whatever the builder already held.
 */
fun appendIntChar(builder: StringBuilder, i1: Int, c: Char): String {
    return builder.append(i1).append(c).toString()
}

fun appendThreeTexts(builder: StringBuilder, text1: String, text2: String, text3: String) {
    builder.append(text1).append(text2).append(text3)
}

/**
 * Equal texts collapse, so the set may gain fewer than four entries.
 */
fun addAllToSet(set: HashSet<String>, text1: String, text2: String, text3: String, text4: String) {
    set.add(text1)
    set.add(text2)
    set.add(text3)
    set.add(text4)
}

fun appendIntText(builder: StringBuilder, number: Int, text: String): String {
    return builder.append(number).append(text).toString()
}

/**
 * The key is the numeric value, so two LastError entries with the same value keep only the last
 * errno.
 */
fun putErrnoByValue(e: LastError, map: HashMap<Any?, Any?>, errno: Errno) {
    map.put(e.value(), errno)
}

fun appendObjectText(builder: StringBuilder, o: Any?, text: String): String {
    return builder.append(o).append(text).toString()
}

fun putErrnoByValueInMap(e: LastError, map: MutableMap<Any?, Any?>, errno: Errno) {
    map.put(e.value(), errno)
}

fun appendTextChar(builder: StringBuilder, text: String, c: Char): String {
    return builder.append(text).append(c).toString()
}

fun reportHttpError(e: HttpException, crashlytics: FirebaseCrashlytics, key: String, e1: Throwable) {
    // The !! throws NullPointerException when the exception has no response, and then the second
    // exception is not recorded. The key holds the failed request's full URL.
    crashlytics.setCustomKey(key, e.response()!!.raw().request().url().url().toString())
    FirebaseCrashlytics.getInstance().recordException(e1)
}

fun appendTwoTexts(builder: StringBuilder, text1: String, text2: String): String {
    return builder.append(text1).append(text2).toString()
}

/**
 * Whitespace counts as content, so "  " is not empty.
 */
fun isTextEmpty(text: EditText): Boolean {
    return text.text.toString().isEmpty()
}

fun appendThreeTextsAndGet(builder: StringBuilder, text1: String, text2: String, text3: String): String {
    return builder.append(text1).append(text2).append(text3).toString()
}

fun inflateView(group: ViewGroup, layoutId: Int, group1: ViewGroup, attach: Boolean): android.view.View {
    // The inflater comes from group's context, but group1 is the parent. With attach true, inflate
    // returns group1 rather than the new view.
    return LayoutInflater.from(group.context).inflate(layoutId, group1, attach)
}

fun appendFourTextsAndGet(builder: StringBuilder, text1: String, text2: String, text3: String, text4: String): String {
    return builder.append(text1).append(text2).append(text3).append(text4).toString()
}

fun Flags.BooleanFlagField.getBooleanFlag(index: Int, message: String): Boolean {
    // The lookup goes straight to the field's get operator with index.
    return this[index]
}

fun appendSequenceSize(sequence: ASN1Sequence, builder: StringBuilder): String {
    return builder.append(sequence.size()).toString()
}

fun cloneOctetAt(sequence: ASN1Sequence, index: Int): ByteArray {
    // The octets are copied, so the caller may change the array without affecting the sequence. An
    // element that is not an octet string makes getInstance throw IllegalArgumentException.
    return Arrays.clone(ASN1OctetString.getInstance(sequence.getObjectAt(index)).octets)
}

fun appendTagNumber(tagged: ASN1TaggedObject, builder: StringBuilder): String {
    return builder.append(tagged.tagNo).toString()
}

fun Parcel.readBinderWrapper(): IObjectWrapper {
    // The parcel is recycled right after the binder is read, so the caller must not use it again.
    return IObjectWrapper.Stub.asInterface(readStrongBinder())
        .also { recycle() }
}

fun addUnsignedInt(ui: UInt, i1: Int): UInt {
    // The Int is reinterpreted as unsigned and the sum wraps modulo 2^32. For example, 5u with -1
    // gives 5 + 4294967295, which wraps to 4u.
    return ui + i1.toUInt()
}

fun runTaskWithArgs(manager: ag, text: String, args: Array<Any?>): i<Any?> {
    // The array is spread, so each element is passed as a separate vararg argument.
    manager.d(text, *args)
    return i()
}

fun appendCipherClassName(parameters: CipherParameters, builder: StringBuilder): String {
    return builder.append(parameters::class.java.name).toString()
}

fun setCrashKey(key: String, value: String): FirebaseCrashlytics {
    // getInstance returns the shared instance, so the returned object is the one whose key was
    // set.
    FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    return FirebaseCrashlytics.getInstance()
}

fun registerAndConcat(provider: ConfigurableProvider, name: String, value: String, text1: String, text2: String): String {
    provider.addAlgorithm(name, value)
    return text1 + text2
}

fun <R> mapCharAt(sequence: CharSequence, index: Int, function: Function1<Char, R>): R {
    // An index outside the sequence throws before the function runs.
    return function(sequence[index])
}

fun formatCopy(args: Array<Any?>, count: Int, format: String, message: String): String {
    // copyOf cuts the array down or pads it with nulls to count. With three args and count 2, only
    // the first two reach format. Padded nulls print as "null", and formatting uses the default
    // locale.
    val array = java.util.Arrays.copyOf(args, count)
    return format.format(*array)
}

/**
 * offset is expected to be negative. A size of 5 with offset -1 reads index 4, the last element.
 * The cast is unchecked, so a wrong R fails later where the value is used.
 */
@Suppress("UNCHECKED_CAST")
fun <R> getFromEnd(list: List<*>, offset: Int): R {
    return list[list.size + offset] as R
}

fun newStringBuffer(text: String): StringBuffer {
    // StringBuffer synchronizes its methods, unlike StringBuilder.
    return StringBuffer().append(text)
}

fun mapUByteAt(bs: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? {
    // The unsigned element is boxed when passed to function.
    return function(bs[index])
}

fun newBuilderFromChar(c: Char): StringBuilder {
    return StringBuilder().append(c)
}

fun mapUIntAt(values: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? {
    return function(values[index])
}

fun newBuilderSized(capacity: Int, text1: String, text2: String, text3: String, text4: String): StringBuilder {
    return StringBuilder(capacity).append(text1).append(text2).append(text3).append(text4)
}

fun mapULongAt(ls: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? {
    return function(ls[index])
}

fun newBuilderFrom(text: String): StringBuilder {
    return StringBuilder().append(text)
}

fun multiplyAdd(i1: Int, i2: Int, i3: Int, i4: Int): Int {
    // 2, 3, 4, 5 gives 6 + 4 + 5 = 15, with silent overflow.
    return i1 * i2 + i3 + i4
}

fun newBuilderWithIntText(text1: String, number: Int, text2: String): StringBuilder {
    return StringBuilder().append(text1).append(number).append(text2)
}

fun mapUShortAt(ss: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? {
    return function(ss[index])
}

fun newBuilderMixedFive(text1: String, number1: Int, text2: String, number2: Int, text3: String): StringBuilder {
    // "w", 1, "h", 2, "!" holds "w1h2!", and the builder is returned so more can be appended.
    return StringBuilder().append(text1).append(number1).append(text2).append(number2).append(text3)
}
