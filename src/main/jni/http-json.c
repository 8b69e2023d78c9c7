#include <jni.h>

/* SplashActivity.loadActivity: starts MainActivity and finishes the splash. */
JNIEXPORT void JNICALL Java_com_garnevo_wwethemesongs_SplashActivity_loadActivity(JNIEnv *env, jobject splash) {
    jclass intentClass = (*env)->FindClass(env, "android/content/Intent");
    jobject intent = (*env)->NewObject(env, intentClass,
            (*env)->GetMethodID(env, intentClass, "<init>", "(Landroid/content/Context;Ljava/lang/Class;)V"),
            splash, (*env)->FindClass(env, "com/garnevo/wwethemesongs/MainActivity"));
    jclass splashClass = (*env)->GetObjectClass(env, splash);
    (*env)->CallVoidMethod(env, splash, (*env)->GetMethodID(env, splashClass, "startActivity", "(Landroid/content/Intent;)V"), intent);
    (*env)->CallVoidMethod(env, splash, (*env)->GetMethodID(env, splashClass, "finish", "()V"));
}
