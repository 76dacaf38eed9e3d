/*
 * Stand-in for libTekJava2MATLAB.so, the bridge from valdaren.ValdaRen to the MATLAB engine.
 * MATLAB is a host program these machines lack, so the work goes to GNU Octave through its
 * embedding API: one interpreter and one workspace for the process, made by the first open and
 * cleared by close; statements are evaluated silently. A missing variable comes back as null;
 * a variable of the wrong kind as an empty array or an empty string. An Octave error, or a call
 * while the engine is closed, is thrown as a Java exception for the wrapper's catch block.
 */
#include <dlfcn.h>
#include <jni.h>
#include <mutex>
#include <string>
#include <octave/oct.h>
#include <octave/interpreter.h>
#include <octave/pager.h>
#include <octave/utils.h>

static octave::interpreter *interp = nullptr;
static bool opened = false;
static std::mutex engineLock;

static void fail(JNIEnv *env, const char *cls, const std::string &msg)
{
	env->ThrowNew(env->FindClass(cls), msg.c_str());
}

static std::string javaText(JNIEnv *env, jstring s)
{
	if (s == nullptr)
		throw std::invalid_argument("null string");
	const char *c = env->GetStringUTFChars(s, nullptr);
	std::string r(c);
	env->ReleaseStringUTFChars(s, c);
	return r;
}

/* Runs job on the open engine; any failure becomes a Java exception. */
template <class Job> static void onEngine(JNIEnv *env, Job job)
{
	std::lock_guard<std::mutex> hold(engineLock);
	if (!opened)
		return fail(env, "java/lang/IllegalStateException", "MATLAB engine is not open");
	try {
		job();
	} catch (const octave::execution_exception &e) {
		interp->recover_from_exception();
		fail(env, "java/lang/RuntimeException", e.message());
	} catch (const std::invalid_argument &e) {
		fail(env, "java/lang/IllegalArgumentException", e.what());
	} catch (const std::exception &e) {
		fail(env, "java/lang/RuntimeException", e.what());
	} catch (...) {
		fail(env, "java/lang/RuntimeException", "Octave stopped the call");
	}
}

/* While it lives, what Octave would display goes nowhere, as with an engine nobody reads. */
struct Silence : std::streambuf {
	std::streambuf *was = octave_stdout.rdbuf(this);
	~Silence() { octave_stdout.rdbuf(was); }
	int overflow(int c) override { return traits_type::not_eof(c); }
};

static octave_value variable(JNIEnv *env, jstring name)
{
	return interp->top_level_varval(javaText(env, name));
}

static void assign(JNIEnv *env, jstring name, const octave_value &v)
{
	std::string n = javaText(env, name);
	if (!octave::valid_identifier(n))
		throw std::invalid_argument("invalid variable name: " + n);
	interp->top_level_assign(n, v);
}

static jdoubleArray doubles(JNIEnv *env, const double *d, jsize n)
{
	jdoubleArray a = env->NewDoubleArray(n);
	env->SetDoubleArrayRegion(a, 0, n, d);
	return a;
}

static bool realDouble(const octave_value &v)
{
	return v.is_double_type() && v.isreal();
}

extern "C" {

JNIEXPORT void JNICALL Java_valdaren_ValdaRen_engOpenNATIVE(JNIEnv *env, jobject)
{
	std::lock_guard<std::mutex> hold(engineLock);
	if (interp == nullptr) {
		// Octave's own modules (.oct) need its libraries' symbols in the global scope, which
		// System.loadLibrary does not give; reopening this library globally promotes them.
		Dl_info self;
		if (dladdr((void *) Java_valdaren_ValdaRen_engOpenNATIVE, &self))
			dlopen(self.dli_fname, RTLD_NOW | RTLD_GLOBAL | RTLD_NOLOAD);
		try {
			interp = new octave::interpreter();
			interp->initialize_history(false);
			interp->initialize_load_path(true);
			if (interp->execute() != 0)
				throw std::runtime_error("Octave did not start");
		} catch (const std::exception &e) {
			interp = nullptr;
			return fail(env, "java/lang/IllegalStateException", e.what());
		}
	}
	opened = true;
}

JNIEXPORT void JNICALL Java_valdaren_ValdaRen_engCloseNATIVE(JNIEnv *env, jclass)
{
	onEngine(env, [&] {
		interp->clear_all();
		opened = false;
	});
}

JNIEXPORT void JNICALL Java_valdaren_ValdaRen_engEvalStringNATIVE(JNIEnv *env, jobject, jstring s)
{
	onEngine(env, [&] {
		int status = 0;
		Silence quiet;
		interp->eval_string(javaText(env, s), true, status, 0);
	});
}

JNIEXPORT void JNICALL Java_valdaren_ValdaRen_engPutScalarDoubleNATIVE(JNIEnv *env, jobject, jstring name, jdouble value)
{
	onEngine(env, [&] { assign(env, name, octave_value(value)); });
}

JNIEXPORT void JNICALL Java_valdaren_ValdaRen_engPut1DDoubleArrayNATIVE(JNIEnv *env, jobject, jstring name, jdoubleArray value)
{
	onEngine(env, [&] {
		if (value == nullptr)
			throw std::invalid_argument("null array");
		Matrix row(1, env->GetArrayLength(value));
		env->GetDoubleArrayRegion(value, 0, row.numel(), row.fortran_vec());
		assign(env, name, octave_value(row));
	});
}

JNIEXPORT jdoubleArray JNICALL Java_valdaren_ValdaRen_engGetScalarDoubleNATIVE(JNIEnv *env, jobject, jstring name)
{
	jdoubleArray r = nullptr;
	onEngine(env, [&] {
		octave_value v = variable(env, name);
		if (!v.is_defined())
			return;
		double d = 0;
		bool scalar = realDouble(v) && v.numel() == 1;
		if (scalar)
			d = v.double_value();
		r = doubles(env, &d, scalar ? 1 : 0);
	});
	return r;
}

JNIEXPORT jdoubleArray JNICALL Java_valdaren_ValdaRen_engGet1DDoubleArrayNATIVE(JNIEnv *env, jobject, jstring name)
{
	jdoubleArray r = nullptr;
	onEngine(env, [&] {
		octave_value v = variable(env, name);
		if (!v.is_defined())
			return;
		NDArray a = realDouble(v) ? v.array_value() : NDArray();
		r = doubles(env, a.data(), a.numel());
	});
	return r;
}

JNIEXPORT jstring JNICALL Java_valdaren_ValdaRen_engGetStringNATIVE(JNIEnv *env, jobject, jstring name)
{
	jstring r = nullptr;
	onEngine(env, [&] {
		octave_value v = variable(env, name);
		if (!v.is_defined())
			return;
		charNDArray c = v.is_string() ? v.char_array_value() : charNDArray();
		r = env->NewStringUTF(std::string(c.data(), c.numel()).c_str());
	});
	return r;
}

}
