/* Stand-in for the game's native library egg: the four purchase callbacks write their name and status to the Android log. */
#include <jni.h>
#include <stdio.h>

static void logResult(JNIEnv *env, const char *name, jint status) {
	char text[64];
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
	snprintf(text, sizeof text, "%s %d", name, (int) status);
	(*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "egg"), (*env)->NewStringUTF(env, text));
}

#define CALLBACK(name) JNIEXPORT void JNICALL Java_com_brivetia_angryEgg_AngryEgg_##name(JNIEnv *env, jobject self, jint status) { logResult(env, #name, status); }

CALLBACK(onPurchaseDoubleReturned)
CALLBACK(onPurchaseSlowReturned)
CALLBACK(onPurchaseReviveReturned)
CALLBACK(onPurchaseUnlockReturned)
