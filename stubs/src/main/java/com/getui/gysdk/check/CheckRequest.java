// Stand-in for the Getui verification SDK's config check request (com.getui.gysdk.check.CheckRequest).
package com.getui.gysdk.check;

public class CheckRequest {
}
