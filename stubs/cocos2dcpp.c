/*
 * Stand-in for the game's native library cocos2dcpp (the Cocos2d-x engine and the game are not
 * rebuilt): it reports each amount the Java side credits, on stderr.
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_solmerex_cmge_org_popstar_xl_gameStart_nativePaySuccess(JNIEnv *env, jclass cls, jint num)
{
	fprintf(stderr, "cocos2dcpp: nativePaySuccess(%d)\n", num);
	fflush(stderr);
}
