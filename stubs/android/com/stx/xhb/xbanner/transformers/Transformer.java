// Stand-in for XBanner's page transformer names (not served by any registry here): the one this app uses.
package com.stx.xhb.xbanner.transformers;

public enum Transformer {
    Default
}
