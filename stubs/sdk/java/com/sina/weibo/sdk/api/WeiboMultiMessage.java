// Stand-in for the Weibo SDK, which is not served. It reaches no service.
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {
    public ImageObject imageObject;
    public WebpageObject mediaObject;
}
