/*
 * Stand-in for the native help browser library ezwcrtl, which JNIHelpBrowser loads: libParam
 * answers 0 (the browser can be used) and displayURL prints the URL it is given.
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux
 *            -o libezwcrtl.so stubs/ezwcrtl.c
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jint JNICALL Java_dorladex_dorladex_browser_JNIHelpBrowser_libParam(JNIEnv *env, jobject self, jstring key)
{
	return 0;
}

JNIEXPORT void JNICALL Java_dorladex_dorladex_browser_JNIHelpBrowser_displayURL(JNIEnv *env, jobject self, jstring url)
{
	const char *s = (*env)->GetStringUTFChars(env, url, NULL);
	printf("ezwcrtl: displayURL %s\n", s);
	fflush(stdout);
	(*env)->ReleaseStringUTFChars(env, url, s);
}
