/*
 * Supplies SMSConverterUseCase objects to Dagger, which takes no dependencies: create() returns
 * one shared factory, and each get() builds a new use case through newInstance().
 */
package kz.ixtario.chocofoodapp.domain.usecases.functions.sms;

import dagger.internal.Factory;

public final class SMSConverterUseCase_Factory implements Factory<SMSConverterUseCase> {
  @Override
  public SMSConverterUseCase get() {
    return newInstance();
  }

  public static SMSConverterUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SMSConverterUseCase newInstance() {
    return new SMSConverterUseCase();
  }

  /**
   * The holder class creates INSTANCE the first time create() reads it, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final SMSConverterUseCase_Factory INSTANCE = new SMSConverterUseCase_Factory();
  }
}
