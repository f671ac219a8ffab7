/*
 * Stand-in for the push service's SDK (not available here): the callback that setTags answers.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
