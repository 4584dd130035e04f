/*
 * Fills the one @Inject field of Frg_All_Train, retrofitInterface, with a value taken from a
 * provider each time members are injected.
 */
package garvidor.companyapp.training.Base_Partion.Training.Activity.AllTrain;

import dagger.MembersInjector;

import javax.inject.Provider;

import garvidor.companyapp.training.Network.RetrofitApiInterface;

/**
 * Dagger injector that assigns retrofitInterface directly, so that field must stay non-private.
 */
public final class Frg_All_Train_MembersInjector implements MembersInjector<Frg_All_Train> {
  /**
   * Asked for a value on every injectMembers call; whether it returns the same instance each time
   * depends on how the binding is scoped.
   */
  private final Provider<RetrofitApiInterface> retrofitInterfaceProvider;

  public Frg_All_Train_MembersInjector(Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    this.retrofitInterfaceProvider = retrofitInterfaceProvider;
  }

  public static MembersInjector<Frg_All_Train> create(
      Provider<RetrofitApiInterface> retrofitInterfaceProvider) {
    return new Frg_All_Train_MembersInjector(retrofitInterfaceProvider);
  }

  /**
   * Sets the field on a fragment that already exists; it does not create the fragment.
   */
  @Override
  public void injectMembers(Frg_All_Train instance) {
    injectRetrofitInterface(instance, retrofitInterfaceProvider.get());
  }

  /**
   * Static, so callers can set the field without creating an injector.
   */
  public static void injectRetrofitInterface(Frg_All_Train instance,
      RetrofitApiInterface retrofitInterface) {
    instance.retrofitInterface = retrofitInterface;
  }
}
