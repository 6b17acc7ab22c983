/*
 * Declares one method that accepts a BonusActivity so an implementing component can inject its
 * members.
 */
package kz.ixtario.chocofoodapp.presentation.bonus;

public interface BonusActivity_GeneratedInjector {
  void injectBonusActivity(BonusActivity bonusActivity);
}
