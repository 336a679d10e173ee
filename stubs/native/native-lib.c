/*
 * Stand-in for the app's native library `native-lib`, which the tree does not hold.
 * It exports only the functions ActivityMain calls; each answers a plain string.
 * The values the real library hides are not recreated.
 */
#include <jni.h>

#define MAT_FUNCTION(name) \
    JNIEXPORT jstring JNICALL Java_wpap_poster_maker_style_popart_activity_ActivityMain_##name( \
            JNIEnv *env, jobject thiz) { \
        return (*env)->NewStringUTF(env, #name); \
    }

MAT_FUNCTION(getMat1)
MAT_FUNCTION(getMatA)
MAT_FUNCTION(getMatAB)
MAT_FUNCTION(getMatAI)
MAT_FUNCTION(getMatE)
MAT_FUNCTION(getMatEN)
MAT_FUNCTION(getMatH)
MAT_FUNCTION(getMatM)

JNIEXPORT jstring JNICALL Java_wpap_poster_maker_style_popart_activity_ActivityMain_getMatL(
        JNIEnv *env, jobject thiz, jstring a, jstring b, jstring c, jstring d,
        jstring e, jstring f, jstring g, jstring h) {
    return (*env)->NewStringUTF(env, "getMatL");
}
