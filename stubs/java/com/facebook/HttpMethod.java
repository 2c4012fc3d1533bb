// Stand-in for the Facebook SDK's HttpMethod, used because the Graph API can't be reached here.
package com.facebook;

public enum HttpMethod {
    GET, POST, DELETE
}
