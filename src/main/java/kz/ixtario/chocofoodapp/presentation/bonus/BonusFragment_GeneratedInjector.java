/*
 * Declares one method that accepts a BonusFragment so an implementing component can inject its
 * members.
 */
package kz.ixtario.chocofoodapp.presentation.bonus;

public interface BonusFragment_GeneratedInjector {
  void injectBonusFragment(BonusFragment bonusFragment);
}
