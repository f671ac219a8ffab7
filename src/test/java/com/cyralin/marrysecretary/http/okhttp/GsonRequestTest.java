/*
 * Checks GsonRequest.function against the stub server: a good answer is parsed into IsShopBean,
 * while an HTTP error, an unparsable body and a network failure each reach onFailure with a fixed
 * message. Both callbacks assert that they run on the main looper, and request runs that looper
 * until one of them has stored a result.
 */
package com.cyralin.marrysecretary.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;

import com.cyralin.marrysecretary.AppTestBase;
import com.cyralin.marrysecretary.http.CallBack;
import com.cyralin.marrysecretary.model.IsShopBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

public class GsonRequestTest extends AppTestBase {
    /**
     * The shop-status endpoint; the default stub data answers with isecshop "1".
     */
    private static final String SHOP = "http://api.example/index.php?g=Xmsapishopq&m=ecshop&a=uid_isshop";

    /** What reached the callback: the model, else the failure's message. */
    private static Object request(String url) {
        // The one-slot array lets the callbacks store the result; null means neither callback has
        // fired yet.
        Object[] result = new Object[1];
        new GsonRequest(RuntimeEnvironment.getApplication()).function(url, new HashMap<>(), IsShopBean.class, new CallBack<IsShopBean>() {
            @Override
            public void onResponse(IsShopBean response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = response;
            }

            @Override
            public void onFailure(String error) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                result[0] = error;
            }
        });
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void answerArrivesParsedOnTheMainThread() {
        assertEquals("1", ((IsShopBean) request(SHOP)).getIsecshop());
    }

    @Test
    public void unreachableServerHttpErrorAndUnparsableBodyFail() throws Exception {
        // An unknown route puts the status 404 in the message, and the image URL returns a body
        // that is not JSON.
        assertEquals("服务器繁忙（404），请稍后再试", request("http://api.example/index.php?m=none&a=none"));
        assertEquals("数据解析失败", request("http://api.example/data/upload/gift/logo.png"));
        offline();
        assertEquals("网络连接失败，请检查网络", request(SHOP));
    }
}
