package garvidor.companyapp.training.Srtuctures;

/** A screen whose requests can answer 401: the session is stale and the user is logged out. */
public interface UnauthorizedView {
    void SetLogOut();
}
