// Stand-in for the Tencent X5 web view SDK's WebResourceRequest (outside code that no registry serves): the request a
// page makes, as the platform's android.webkit.WebResourceRequest reports it.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {

    Uri getUrl();
}
