// Stand-in for the JPush SDK's alias callback (not served by any registry).
package cn.jpush.android.api;

import java.util.Set;

/** Hears the outcome of setAliasAndTags: 0 for success, with the alias and tags that were set. */
public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
