package app.consultation;

/**
 * The open-consultations model as OpenConsultationFragment2 names it.
 */
public final class OpenConsultationViewModel extends consultations.ConsultationsViewModel {
}
