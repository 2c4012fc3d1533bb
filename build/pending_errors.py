#!/usr/bin/env python3
"""Lists what in src/pending/java still fails to compile, grouped by part (JOBS.md section 6).

Usage: python3 build/pending_errors.py [maven log]  (without a log it runs `mvn -B -o -Ppending compile`).
kotlinc stops the build before javac runs, so Java errors show once the Kotlin side compiles.
"""
import collections, re, subprocess, sys

# First matching prefix wins, in this order; C/ is com/ixrevio/doctorsapp/; anything else is P14.
PARTS = [
    ("P01", "C/ui/auth/ C/ui/termscondition/ app/auth/ app/auth2/ app/ui/signup/ C/entities/auth/ C/entities/getAllSpecialties/ C/entities/staticPage/ C/entities/support/"),
    ("P05", "C/call/ C/ui/call/ C/ui/home/callHistory/search/ app/call/callbacks/ app/call/Permission app/call/CallRequest app/call2/ app/call3/ app/callhistory/ app/callhistory2/ callhistory/ callhistory2/ call/tabs/ app/video/ notification/CallChannelHelper.java ui/dialogs/UserInfoDialog.java C/AppLifeCycleService.kt C/CallCancellationListener.java C/RtmLoginCallback.java C/entities/callRequests/ C/entities/callRequestById/ C/entities/callUpdateResponse/ C/entities/consultationCallResponse/ C/entities/callInvitationFromNotification/ C/entities/info/ C/entities/addConsultation/"),
    ("P04", "app/consultation/ consultation/listeners/ app/call/OpenConsultationFragment.java app/call/OpenConsultationFragment2.java C/ui/consultationDetail/ app/notes/ app/ui/addnote/ app/prescription/ app/labs/ app/laboratory/search/ app/laborder/detail/ C/ui/labOrder/ C/ui/myLabs/ app/patient/profile/ drug/suggestion/ norteza/ app/viewmodel/ ui/suggestion/ ui/dialogs/IntendedDoctorDialog.java C/entities/consultationDetails/ C/entities/openConsultation/ C/entities/closedConsultation/ C/entities/allConsultationResponse/ C/entities/diagnosisSuggestion/ C/entities/norteZaResponse/ C/entities/myLabsResponse/ C/entities/labResult/ C/entities/laboratories/ C/entities/patientMiniProfile/ C/entities/NotesResponse.kt"),
    ("P06", "C/ui/platformChat/ app/chat/ app/chat2/ chat2/ chat/ChatPaths.java app/audio/ app/recentchat/ C/firebaseDb/ doctors/ app/doctordetail/ C/entities/chatInfoResponse/ C/entities/searchDoctorResponse/"),
    ("P10", "C/ui/inhouseDoctor/ C/ui/veldaVan/ app/veldavan/listeners/ app/inhouse/ app/pendingsessions/ app/insurance/ app/seldario/feedback/ normelio/ wg/ xg/ feedback/ bundle/filter/ app/patientsearch/ app/ui/listeners/ app/handlers/ app/clicks/ app/callpatient/ patientinfo/ C/entities/inhouse/ C/entities/insuranceClaimsResponse/ C/entities/ixrevioBundles/ C/entities/pendingSessionsResponse/ C/entities/seldaRio/ C/entities/addSeldaRioInvestigation/ C/entities/searchPatient/ C/entities/checkPatientPhoneNumberResponse/"),
    ("P08", "C/ui/wallet/ C/entities/wallet/history/ inhouse/InhouseViewModel.java"),
    ("P07", "C/ui/profile/ app/profile/ app/ui/callbacks2/ProfileFragment.kt app/ui/callbacks2/ProfileClickListener.kt app/ui/callbacks2/LanguageChangeHandler.kt app/bramedor/ C/entities/profile/"),
    ("P09", "C/fcm/ app/fcm/ C/ui/notification/ notification2/ C/entities/notification/ C/ui/ixrevioPusher/ app/deeplink/ C/BootCompletedReceiver.java"),
    ("P11", "C/ui/globalSearch/ app/globalsearch/ search/ C/entities/homeSearchResponse/ C/entities/homeAllSearchResponse/"),
    ("P03", "C/ui/discussion/ app/discussion/ discussion/ ui/discussion/ app/ui/featuredgroups/ dialogs2/ app/ui/comment/ C/entities/discussion/"),
    ("P12", "app/comments/ app/reaction/ app/tagging/ mentiontag/ C/ui/comment/doctorTagging/ app/contenttranslation/ translation/ C/entities/contentTranlation/ C/entities/editComment/"),
    ("P02", "C/ui/home/ app/ui/callbacks2/HomeClickListener.kt app/timeline/ timeline/ articles/ app/article/ app/article/handlers/ C/ui/article/ C/entities/timelineResponse/ C/entities/articlecomments/ C/entities/commentarticle/ C/entities/likeArticleResponse/ C/entities/ArticleResponse.kt"),
    ("P13", "C/App.kt C/DataBinderMapperImpl C/IxrevioGlideModule C/IxrevioFileProvider C/AppFlagResetAction C/StopAppAction app/api/ app/network/ app/common/ app/imagezoom/ app/binding/ app/locale/ app/callbacks/ app/callback/ app/listeners2/ app/listeners3/ app/ui/callbacks/ app/ui/callbacks3/ app/dispatch/ app/events/CallbackHandler app/events/ActionTaskListener app/events/ChatTaskListener app/support/CallbackDispatcher app/motion/MultiCallback app/imageselect/ app/util/misc/ app/mainthread/ dialogs/ ui/binding/ C/util/scrollView/ C/workManager/ doctor/dao/ C/entities/BaseResponse.kt C/entities/IxrevioBaseResponse.kt C/entities/UpdateAvailableResponse.kt C/entities/pagingResponse/"),
]

def part(path):
    for name, prefixes in PARTS:
        for p in prefixes.replace("C/", "com/ixrevio/doctorsapp/").split():
            if path.startswith(p) or (p.endswith(("Permission", "CallRequest")) and path.startswith(p.rsplit("/", 1)[0] + "/") and p.rsplit("/", 1)[1] in path):
                return name
    return "P14"

if len(sys.argv) > 1:
    log = open(sys.argv[1], errors="replace").read()
else:
    log = subprocess.run(["mvn", "-B", "-o", "-Ppending", "compile"], capture_output=True, text=True).stdout
errors = collections.Counter()
# Maven prints each compiler error twice; count each (file, place, message) once.
for line in set(re.findall(r"^(?:e: |\[ERROR\] )(?:file://)?/\S+?\.(?:kt|java)[:\[].*$", log, re.M)):
    path = re.match(r"^(?:e: |\[ERROR\] )(?:file://)?(/\S+?\.(?:kt|java))", line).group(1)
    errors[path.split("/src/pending/java/", 1)[-1] if "/src/pending/java/" in path else path] += 1
by_part = collections.defaultdict(list)
for path, n in errors.items():
    by_part[part(path)].append((path, n))
for name in sorted(by_part):
    files = sorted(by_part[name])
    print(f"{name}: {len(files)} files, {sum(n for _, n in files)} errors")
    for path, n in files:
        print(f"  {n:5d}  {path}")
print(f"total: {len(errors)} files, {sum(errors.values())} errors")
