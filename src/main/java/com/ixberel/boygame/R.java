package com.ixberel.boygame;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int ic_launcher = 2130837504;
		public static final int icon = 2130837505;
		public static final int icons = 2130837506;
	}

	public static final class id {
		public static final int btn = 2131165184;
	}

	public static final class layout {
		public static final int main = 2130903040;
	}

	public static final class raw {
		public static final int map1 = 2130968576;
	}

	public static final class string {
		public static final int app_name = 2131034112;
	}

	public static final class style {
		public static final int AppBaseTheme = 2131099648;
		public static final int AppTheme = 2131099649;
	}
}
