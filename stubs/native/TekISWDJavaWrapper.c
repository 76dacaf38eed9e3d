/*
 * Stand-in for libTekISWDJavaWrapper.so, the instrument's installed-software registry behind
 * tek.util.JTekISWDWrapper. It keeps a plain installed-software directory on this machine and
 * answers from what is in it (README.md describes the layout):
 *   <dir>/<application>/version          the application's installed version (first line)
 *   <dir>/<application>/work/            the application's work product
 *   <dir>/<product>/releases/<release>   an installed release of a component; first line: its version
 * The directory is the system property tek.iswd.dir, else $TEK_ISWD_DIR, else $HOME/TekISWD.
 * What the directory does not hold is answered with null.
 */
#define _XOPEN_SOURCE 700
#include <jni.h>
#include <ctype.h>
#include <dirent.h>
#include <ftw.h>
#include <limits.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

/* Puts the directory's path in buf; returns 0 if it is not an existing directory. */
static int iswdDir(JNIEnv *env, char *buf, size_t n)
{
	jclass sys = (*env)->FindClass(env, "java/lang/System");
	jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
			"(Ljava/lang/String;)Ljava/lang/String;");
	jstring p = (*env)->CallStaticObjectMethod(env, sys, get, (*env)->NewStringUTF(env, "tek.iswd.dir"));
	const char *set = getenv("TEK_ISWD_DIR"), *home = getenv("HOME");
	struct stat st;
	if (p != NULL) {
		const char *c = (*env)->GetStringUTFChars(env, p, NULL);
		snprintf(buf, n, "%s", c);
		(*env)->ReleaseStringUTFChars(env, p, c);
	} else if (set != NULL && *set)
		snprintf(buf, n, "%s", set);
	else
		snprintf(buf, n, "%s/TekISWD", home ? home : "");
	return stat(buf, &st) == 0 && S_ISDIR(st.st_mode);
}

/* Puts <dir>/<name>/<rest> in buf; returns 0 without a directory or if name is no plain folder name. */
static int entry(JNIEnv *env, jstring name, const char *rest, char *buf, size_t n)
{
	char dir[PATH_MAX];
	if (name == NULL || !iswdDir(env, dir, sizeof dir))
		return 0;
	const char *c = (*env)->GetStringUTFChars(env, name, NULL);
	int plain = *c && strchr(c, '/') == NULL && strcmp(c, ".") && strcmp(c, "..");
	snprintf(buf, n, "%s/%s/%s", dir, c, rest);
	(*env)->ReleaseStringUTFChars(env, name, c);
	return plain;
}

/* The file's first line without surrounding blanks; null if there is no file or the line is blank. */
static jstring firstLine(JNIEnv *env, const char *path)
{
	char line[256] = "", *s = line, *e;
	FILE *f = fopen(path, "r");
	if (f == NULL)
		return NULL;
	if (fgets(line, sizeof line, f) == NULL)
		line[0] = 0;
	fclose(f);
	while (isspace((unsigned char) *s))
		s++;
	for (e = s + strlen(s); e > s && isspace((unsigned char) e[-1]); e--)
		;
	*e = 0;
	return *s ? (*env)->NewStringUTF(env, s) : NULL;
}

static int removeOne(const char *path, const struct stat *st, int flag, struct FTW *ftw)
{
	return remove(path);
}

JNIEXPORT jstring JNICALL Java_tek_util_JTekISWDWrapper_nGetISWDPath(JNIEnv *env, jobject self)
{
	char dir[PATH_MAX];
	return iswdDir(env, dir, sizeof dir) ? (*env)->NewStringUTF(env, dir) : NULL;
}

JNIEXPORT jstring JNICALL Java_tek_util_JTekISWDWrapper_nGetVersion(JNIEnv *env, jobject self, jstring app)
{
	char path[PATH_MAX];
	return entry(env, app, "version", path, sizeof path) ? firstLine(env, path) : NULL;
}

/* The version of the product's release whose name begins with the prefix (the last in name order). */
JNIEXPORT jstring JNICALL Java_tek_util_JTekISWDWrapper_nGetComponentVersion(JNIEnv *env, jobject self,
		jstring product, jstring prefix)
{
	char path[PATH_MAX], best[NAME_MAX + 1] = "";
	struct dirent *d;
	DIR *dir;
	if (prefix == NULL || !entry(env, product, "releases", path, sizeof path) || !(dir = opendir(path)))
		return NULL;
	const char *p = (*env)->GetStringUTFChars(env, prefix, NULL);
	while ((d = readdir(dir)) != NULL)
		if (d->d_name[0] != '.' && strncmp(d->d_name, p, strlen(p)) == 0 && strcmp(d->d_name, best) > 0)
			strcpy(best, d->d_name);
	closedir(dir);
	(*env)->ReleaseStringUTFChars(env, prefix, p);
	if (!*best)
		return NULL;
	strncat(path, "/", sizeof path - strlen(path) - 1);
	strncat(path, best, sizeof path - strlen(path) - 1);
	return firstLine(env, path);
}

/* The dotted number in a version string, each field without leading zeros ("V02.10.003 b7" gives
 * "2.10.3"); null if the string holds no number. */
JNIEXPORT jstring JNICALL Java_tek_util_JTekISWDWrapper_nConvertStringToVerNumber(JNIEnv *env, jobject self,
		jstring ver)
{
	char out[256] = "";
	if (ver == NULL)
		return NULL;
	const char *c = (*env)->GetStringUTFChars(env, ver, NULL), *s = c;
	while (*s && !isdigit((unsigned char) *s))
		s++;
	while (isdigit((unsigned char) *s) && strlen(out) < sizeof out - 24) {
		char *next;
		sprintf(out + strlen(out), "%s%llu", *out ? "." : "", strtoull(s, &next, 10));
		s = next[0] == '.' ? next + 1 : next;
	}
	(*env)->ReleaseStringUTFChars(env, ver, c);
	return *out ? (*env)->NewStringUTF(env, out) : NULL;
}

JNIEXPORT void JNICALL Java_tek_util_JTekISWDWrapper_nRemoveWorkProduct(JNIEnv *env, jobject self, jstring app)
{
	char path[PATH_MAX];
	if (entry(env, app, "work", path, sizeof path))
		nftw(path, removeOne, 16, FTW_DEPTH | FTW_PHYS);
}
