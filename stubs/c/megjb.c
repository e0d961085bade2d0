/*
 * Stand-in for the game's native library megjb, its C++/Lua side on Cocos2d-x, which is not
 * rebuilt: it binds the native methods that the Java side calls and prints each call with its
 * arguments as one line on System.out, so a run shows what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *line) {
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jclass stream = (*env)->FindClass(env, "java/io/PrintStream");
	jfieldID outField = (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;");
	jmethodID println = (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V");
	jobject out = (*env)->GetStaticObjectField(env, system, outField);
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
}

/* Prints "head text"; a null text prints as "null". */
static void sayText(JNIEnv *env, const char *head, jstring text) {
	char line[1024];
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	snprintf(line, sizeof line, "%s %s", head, chars ? chars : "null");
	if (chars) (*env)->ReleaseStringUTFChars(env, text, chars);
	say(env, line);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_JavaCallCpp_PayFailed(JNIEnv *env, jclass cls) {
	say(env, "PayFailed");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_JavaCallCpp_PayScucess(JNIEnv *env, jclass cls) {
	say(env, "PayScucess");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_JavaCallCpp_SendGiftItem(JNIEnv *env, jclass cls,
		jint itemId, jint itemCount) {
	char line[64];
	snprintf(line, sizeof line, "SendGiftItem %d %d", itemId, itemCount);
	say(env, line);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_JavaCallCpp_SendLoadGiftData(JNIEnv *env, jclass cls,
		jint key, jint itemId, jint itemCount, jint receive) {
	char line[96];
	snprintf(line, sizeof line, "SendLoadGiftData %d %d %d %d", key, itemId, itemCount, receive);
	say(env, line);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_JavaCallCpp_billingCallback(JNIEnv *env, jclass cls,
		jint payCode, jstring result) {
	char head[48];
	snprintf(head, sizeof head, "billingCallback %d", payCode);
	sayText(env, head, result);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_lua_sdk_sign_ExchangePay_verifyMD5Sign(JNIEnv *env, jclass cls,
		jstring md5) {
	sayText(env, "verifyMD5Sign", md5);
}
