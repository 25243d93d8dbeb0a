package com.getui.gysdk;

public final class R {
  private R() {}

  public static final class layout {
    public static final int dialog = 2131558524;

    public static final int progress_dialog = 2131558808;

    private layout() {}
  }

  public static final class style {
    public static final int translationTheme = 2131952356;

    private style() {}
  }

  public static final class drawable {
    public static final int transparent_b = 2131231398;

    private drawable() {}
  }

  public static final class id {
    public static final int webview = 2131363992;

    private id() {}
  }

  public static final class string {
    public static final int app_name = 2131886142;

    private string() {}
  }
}
