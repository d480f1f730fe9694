package org.cocos2d.jdqs2.lib;

public final class R {
	public static final class string {
		public static final int done = 0x7f0c0020;
		public static final int go = 0x7f0c0021;
		public static final int next = 0x7f0c0022;
		public static final int search = 0x7f0c0030;
		public static final int send = 0x7f0c0032;

		private string() {
		}
	}
}
