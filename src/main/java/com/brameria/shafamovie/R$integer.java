/*
 * Holds a single compile-time int constant, inlined into every reading class.
 */
package com.brameria.shafamovie;

public final class R$integer {
   public static final int abs__max_action_buttons = 2131492864;
}
