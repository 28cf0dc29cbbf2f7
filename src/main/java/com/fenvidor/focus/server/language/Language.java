package com.fenvidor.focus.server.language;

import org.springframework.context.i18n.LocaleContextHolder;

public class Language {

	/** The language of the current request's locale, which Spring takes from its Accept-Language header. */
	public static String getLanguage() {
		return LocaleContextHolder.getLocale().getLanguage();
	}

	public static boolean isSpanish() {
		return isSpanish(getLanguage());
	}

	public static boolean isSpanish(String language) {
		return "es".equals(language);
	}
}
