/*
 * Connects a GWT BPMN editor to a shared collaboration over a Comet event service. Local diagram
 * edits, drawing-panel creation, switching and closing, and lock requests go to the server through
 * the DeltaService RPC, while RemoteDeltaListener replays events from other editors that arrive on
 * the collaboration's domain. The list receivedModifications is shared by the listener and
 * pushModif: remote entries are recorded before they are executed, so the local log entries they
 * produce are recognised and not sent back. When a user joins, the master pushes its full state,
 * and a newcomer loads the first InitializationEvent it receives before it starts tracking
 * drawing-panel tabs.
 */
package com.sellefen.bpmneditor.collaboration.comet.client.editor;

import com.sellefen.bpmneditor.collaboration.comet.client.event.ChangeDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.CloseDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.InitializationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.LockEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ModificationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.NewDrawingPanelEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.ServiceEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UnlockEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserJoinedCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.event.UserLeftCollaborationEvent;
import com.sellefen.bpmneditor.collaboration.comet.client.service.DeltaService;
import com.sellefen.bpmneditor.collaboration.comet.client.service.DeltaServiceAsync;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntry;
import com.sellefen.bpmneditor.collaboration.comet.client.to.cometLogEntry.CometLogEntryExecutor;
import com.sellefen.bpmneditor.collaboration.comet.client.ui.CollaborationComponent;
import com.sellefen.bpmneditor.collaboration.comet.client.user.Collaboration;
import com.sellefen.bpmneditor.collaboration.comet.client.user.User;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditor;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.BPMNEditorConfiguration;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DefinitionsSyntaxModel;
import com.sellefen.bpmneditor.presentation.gwt.client.bpmneditor.bpmn2.renderer.DiagramToDefinitionsLoader;
import com.sellefen.webdesigner.business.domain.syntaxloader.SyntaxModel;
import com.sellefen.webdesigner.presentation.gwt.client.diagram.syntax.DiagramSyntax;
import com.sellefen.webdesigner.presentation.gwt.client.event.DesignerListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.event.LogListenerAdapter;
import com.sellefen.webdesigner.presentation.gwt.client.helper.UniqueIdGenerator;
import com.sellefen.webdesigner.presentation.gwt.client.layout.DrawingPanel;
import com.sellefen.webdesigner.presentation.gwt.client.log.AbstractLogEntry;
import com.sellefen.webdesigner.presentation.gwt.client.view.DiagramView;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.logical.shared.CloseEvent;
import com.google.gwt.event.logical.shared.CloseHandler;
import com.google.gwt.user.client.Command;
import com.google.gwt.user.client.DeferredCommand;
import com.google.gwt.user.client.IncrementalCommand;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.rpc.AsyncCallback;
import com.google.gwt.user.client.ui.RootPanel;
import com.gwtext.client.widgets.MessageBox;

import de.novanic.eventservice.client.event.Event;
import de.novanic.eventservice.client.event.RemoteEventService;
import de.novanic.eventservice.client.event.RemoteEventServiceFactory;
import de.novanic.eventservice.client.event.domain.Domain;
import de.novanic.eventservice.client.event.domain.DomainFactory;
import de.novanic.eventservice.client.event.listener.RemoteEventListener;
import de.novanic.eventservice.client.event.listener.unlisten.UnlistenEvent;
import de.novanic.eventservice.client.event.listener.unlisten.UnlistenEventListener;

import java.util.ArrayList;
import java.util.List;

public class CometStandAloneBPMNEditor extends AbstractCollaborativeStandAloneBPMNEditor {

  /**
   * Event domain named by the collaboration; both the initial listener and the re-listen in the
   * unlisten handler subscribe to it.
   */
  private Domain deltaDomain;
  private User user;
  private Collaboration collaboration;

  /**
   * Taken from the user's id; the listener compares it with each event's editor id to drop events
   * this editor caused, and getParticipant returns it.
   */
  private String editorId;

  private final DeltaServiceAsync deltaService = (DeltaServiceAsync) GWT.create(DeltaService.class);
  private RemoteEventService remoteEventService;

  /**
   * Entries from other editors that have been applied here but not yet matched against the local
   * log entry they produce; wasReceived consumes them one at a time.
   */
  private List<CometLogEntry> receivedModifications = new ArrayList<CometLogEntry>();
  private CometLogEntryExecutor executor;
  /**
   * Created in onModuleLoad; the join and leave branches of the listener refresh it.
   */
  private CollaborationComponent collaborationComponent;

  /**
   * Registers the user locally, subscribes to the collaboration's domain, then joins on the server.
   * Only the master starts with isNewbie false; other editors wait for an InitializationEvent.
   */
  public CometStandAloneBPMNEditor(User u, Collaboration c) {
    user = u;
    editorId = user.getId();
    deltaDomain = DomainFactory.getDomain(c.getDomainName());
    collaboration = c;
    // The local user is added to the participant list before the master check, so the component
    // shows this user from the start.
    collaboration.addParticipant(user);
    if (collaboration.isMaster(user)) {
      isNewbie = false;
    }

    executor = new CometLogEntryExecutor(this);

    remoteEventService = RemoteEventServiceFactory.getInstance().getRemoteEventService();
    //we register to the domain first, and join once listening, so no answer to the join is missed
    remoteEventService.addListener(deltaDomain, new RemoteDeltaListener(), new AsyncCallback<Void>() {
      public void onFailure(Throwable arg0) {
        MessageBox.alert("I could not listen to the collaboration");
      }

      public void onSuccess(Void result) {
        deltaService.joinCollaboration(user, collaboration.getName(), new AsyncCallback<Void>() {

          public void onSuccess(Void arg0) {
            //It's all right
          }

          public void onFailure(Throwable arg0) {
            System.out.println(arg0);
            MessageBox.alert("I could not join the collaboration");
          }
        });
      }
    });

    //maybe some unlisten event occured => we re-listen to the deltaDomain
    remoteEventService.addUnlistenListener(UnlistenEventListener.Scope.LOCAL, new UnlistenEventListener() {
      public void apply(Event anEvent) {}
      public void onUnlisten(UnlistenEvent anUnlistenEvent) {
        // Each re-listen registers a new RemoteDeltaListener instance, with no callback to report
        // failure.
        remoteEventService.addListener(deltaDomain, new RemoteDeltaListener());
      }
    }, new AsyncCallback<Void>(){
      public void onFailure(Throwable arg0) {}
      public void onSuccess(Void arg0) {}
    });

    Window.addWindowClosingHandler(new Window.ClosingHandler() {
      public void onWindowClosing(Window.ClosingEvent event) {
        // Setting a message on the closing event makes the browser ask for confirmation before the
        // page is left.
        event.setMessage("Are you sure you want to exit ?\nMake sure you saved your process(es) if you wanted to.");
      }
    });

    Window.addCloseHandler(new CloseHandler<Window>() {
      public void onClose(CloseEvent<Window> arg0) {
        // Leaving is reported from the close handler, after the user has confirmed exiting.
        deltaService.leaveCollaboration(user, new AsyncCallback<Void>(){
          public void onFailure(Throwable arg0) {
            System.out.println(arg0);
            MessageBox.alert(arg0.getMessage());
          }
          public void onSuccess(Void arg0) {}
        });
      }
    });

  }

  /**
   * The editor is masked right after it is attached, and the deferred command queued earlier
   * removes that mask once the current event's work has finished, so the loading message shows
   * only while the designer builds.
   */
  public void onModuleLoad() {
    BPMNEditorConfiguration conf = new BPMNEditorConfiguration();
    BPMNEditorConfiguration.FunctionnalityConfiguration fConf = conf.new FunctionnalityConfiguration();
    fConf.setCPAT(false);
    conf.setFunctionnalityConfiguration(fConf);
    BPMNEditorConfiguration.ViewConfiguration vConf = conf.new ViewConfiguration();
    vConf.setDisplaySouthPanel(true);
    conf.setViewConfiguration(vConf);
    bpmneditor = new BPMNEditor(conf);

    DeferredCommand.addCommand(new Command() {
      public void execute() {
        bpmneditor.getController().unmask();
      }
    });


    collaborationComponent = new CollaborationComponent(this);
    collaborationComponent.displayInPosition("westPanel");
    bpmneditor.registerComponent(collaborationComponent);
    collaborationComponent.displayOnView(new DiagramView("Collaboration"));

    addWaveMenu();

    // Only a non-newbie such as the master adds the tab listener here; a newcomer adds it from the
    // InitializationEvent branch after the received state has been queued for display.
    if (!isNewbie) {
      addDrawingPanelTabListener();
    }

    bpmneditor.addDesignerListener(new DesignerListenerAdapter() {
      @Override
      public void onLoadDiagram(final DiagramSyntax syntax, SyntaxModel model, final DrawingPanel drawingPanel) {
      final String id = ((DefinitionsSyntaxModel) model).getId();
      // A model already present in definitions is neither registered nor pushed; models received
      // from other editors are added by the listener before displayModel, so loading them does not
      // send them back to the server.
      if (getDefinitions(id) == null) {
        addDefinitions((DefinitionsSyntaxModel) model);
        initDefs(((DefinitionsSyntaxModel) model).getId());
        pushDefs(id);
      }

      // The log listener is attached in a later deferred command rather than inside onLoadDiagram
      // itself.
      DeferredCommand.addCommand(new Command() {
        public void execute() {
          addLogListener(drawingPanel);
        }
      });
      }
    });

    RootPanel.get().add(bpmneditor);
    bpmneditor.getController().mask("Loading designer, please wait ...");
  }

  /**
   * Each entry added to this panel's log is forwarded to pushModif; undo and redo callbacks do
   * nothing here.
   */
  final void addLogListener(final DrawingPanel drawingPanel) {
    drawingPanel.getLog().addListener(new LogListenerAdapter() {
      public void onUndo(AbstractLogEntry undoneLogEntry) {}
      public void onRedo(AbstractLogEntry redoneLogEntry) {}

      public void onEntryAdded(final AbstractLogEntry addedLogEntry) {
        // Deferring runs pushModif only after the code that added the entry has returned.
        DeferredCommand.addCommand(new Command() {
          public void execute() {
            System.out.println("new log entry  " + addedLogEntry);
            pushModif(addedLogEntry);
          }
        });
      }
    });
  }

  @Override
  public String getParticipant() {
    return editorId;
  }

  @Override
  public void pushCurrentDPId(String defsId) {
    deltaService.changeDrawingPanel(user, defsId, new AsyncCallback<Void>() {

      public void onFailure(Throwable arg0) {
        MessageBox.alert("Drawing panel shift failed. " + arg0.getMessage());
      }

      public void onSuccess(Void arg0) {
        //It's all right
      }

    });
  }

  @Override
  public void pushClosingDPId(String defsId) {
    deltaService.closeDrawingPanel(user, defsId, new AsyncCallback<Void>() {

      public void onFailure(Throwable arg0) {
        MessageBox.alert("Drawing panel closing failed. " + arg0.getMessage());
      }

      public void onSuccess(Void arg0) {
        //It's all right
      }

    });
  }

  @Override
  public void pushDefs(String id) {
    deltaService.newDrawingPanel(user, getDefinitions(id), new AsyncCallback<Void>() {

      public void onFailure(Throwable arg0) {
        MessageBox.alert("New drawing panel push failed. " + arg0.getMessage());
      }

      public void onSuccess(Void arg0) {
        //It's all right
      }

    });
  }

  @Override
  public void pushModif(AbstractLogEntry entry) {
    // adapt may return null, and such entries are never sent. Example: editor A moves a shape, and
    // B receives it, records it in receivedModifications and executes it; B's log then reports the
    // move, wasReceived finds the similar entry and removes it, and B submits nothing. A second
    // identical move that B makes itself is submitted, because the record was already consumed.
    CometLogEntry cle = CometLogEntry.adapt(entry);
    if (cle != null && !wasReceived(cle)) {
      deltaService.submitModification(user, cle, new AsyncCallback<Void>(){

        public void onFailure(Throwable arg0) {
          MessageBox.alert("Modification push failed. " + arg0.getMessage());
        }

        public void onSuccess(Void arg0) {
          //It's all right
        }
      });
    }
  }

  /**
   * Returns true if an entry similar to cle was received from another editor,
   * removing that entry from the received ones.
   */
  private boolean wasReceived(CometLogEntry cle) {
    // The first similar entry wins and only it is removed, so two identical remote entries need
    // two local echoes before both are gone.
    CometLogEntry e = null;
    for (CometLogEntry entry : receivedModifications) {
      if (entry.isSimilar(cle)) {
        e = entry;
        break;
      }
    }
    if (e != null) {
      receivedModifications.remove(e);
      return true;
    }
    return false;
  }

  @Override
  public void unlock() {
    // The server's boolean picks which alert appears; a false reply gives the same alert text in
    // unlock and lock.
    deltaService.unlock(user, new AsyncCallback<Boolean>() {
      public void onFailure(Throwable arg0) {
        MessageBox.alert(arg0.getMessage());
      }

      public void onSuccess(Boolean arg0) {
        if (arg0) {
          MessageBox.alert("J'ai débloqué tout le monde");
        } else {
          MessageBox.alert("J'ai pas la main");
        }
      }
    });
  }

  @Override
  public void lock() {
    // Mirrors unlock: the callback only reports the server's boolean to the user, and a failure
    // shows the exception message.
    deltaService.lock(user, new AsyncCallback<Boolean>() {
      public void onFailure(Throwable arg0) {
        MessageBox.alert(arg0.getMessage());
      }

      public void onSuccess(Boolean arg0) {
        if (arg0) {
          MessageBox.alert("J'ai bloqué tout le monde");
        } else {
          MessageBox.alert("J'ai pas la main");
        }
      }
    });
  }

  @Override
  public String createUniqueId() {
    // Delegates to the shared generator, so ids do not depend on this editor's user.
    return UniqueIdGenerator.createUniqueId();
  }

  public Collaboration getCollaboration() {
    return collaboration;
  }

  /**
   * Dispatches events on the collaboration domain by type; anything that is not a ServiceEvent, or
   * whose editor id equals this editor's, is ignored.
   */
  private class RemoteDeltaListener implements RemoteEventListener {
    public void apply(Event event) {
      if (event instanceof ServiceEvent) {
        ServiceEvent se = (ServiceEvent) event;
        if (!se.getEditorID().equals(editorId)) {
          if (event instanceof ModificationEvent) {
            ModificationEvent me = (ModificationEvent) event;
            CometLogEntry entry = me.getEntry();
            // The entry is recorded before execution so that the log entry produced during execute
            // is already matchable; on failure it is removed again so a later identical local edit
            // is not swallowed.
            receivedModifications.add(entry);
            try {
              executor.execute(entry);
              System.out.println("modification applied by " + editorId);
            } catch (Exception e) {
              receivedModifications.remove(entry);
              e.printStackTrace();
              MessageBox.alert("A modification from another editor could not be applied. " + e.getMessage());
            }
          } else if (event instanceof NewDrawingPanelEvent) {
            NewDrawingPanelEvent ndpe = (NewDrawingPanelEvent) event;
            // Registering the definitions before displaying them makes the getDefinitions check in
            // onLoadDiagram find the id, so the model is not pushed back.
            addDefinitions(ndpe.getDefsBean());
            displayModel(ndpe.getDefsBean());
          } else if (event instanceof ChangeDrawingPanelEvent) {
            ChangeDrawingPanelEvent cdpe = (ChangeDrawingPanelEvent) event;
            bpmneditor.getController().activateDrawingPanelById(cdpe.getModelId());
          } else if (event instanceof CloseDrawingPanelEvent) {
            CloseDrawingPanelEvent cdpe = (CloseDrawingPanelEvent) event;
            // Nothing is removed when this editor has no panel for that model id.
            DrawingPanel dp = bpmneditor.getController().getModel().getDrawingPanelBySyntaxModelId(cdpe.getModelId());
            if (dp != null) {
              definitions.remove(cdpe.getModelId());
              bpmneditor.getRegistry().getLayout().getDrawingPanelTab().removeDrawingPanel(dp);
            }
          } else if (event instanceof LockEvent) {
            DrawingPanel dp = getBPMNEditor().getRegistry().getLayout().getDrawingPanelTab().getCurrentDrawingPanel();
            try {
              // If reading the mask state throws, the catch masks the panel and alerts anyway.
              if (!dp.getEl().isMasked()) {
                dp.getEl().mask();
                MessageBox.alert("Je suis bloqué !!");
              }
            } catch (Exception e) {
              dp.getEl().mask();
              MessageBox.alert("Je suis bloqué !!");
            }
          } else if (event instanceof UnlockEvent) {
            DrawingPanel dp = getBPMNEditor().getRegistry().getLayout().getDrawingPanelTab().getCurrentDrawingPanel();
            try {
              // The panel is unmasked only when it is masked, and any exception from the check is
              // ignored.
              if (dp.getEl().isMasked()) {
                dp.getEl().unmask();
                MessageBox.alert("Je suis débloqué !!");
              }
            } catch (Exception e) {}
          } else if (event instanceof UserJoinedCollaborationEvent) {
            UserJoinedCollaborationEvent uje = (UserJoinedCollaborationEvent) event;
            collaboration.addParticipant(uje.getUser());
            collaborationComponent.refresh();
            MessageBox.alert(uje.getEditorID() + " joined.\nThe master is " + uje.getCollaboration().getMaster().getId());
            // Only the master answers a join; each id in definitions is converted from its current
            // drawing panel, so the pushed state is the diagram as drawn now rather than the
            // stored model.
            if (collaboration.isMaster(user)) {
              //push entire state
              ArrayList<DefinitionsSyntaxModel> state = new ArrayList<DefinitionsSyntaxModel>();
              DrawingPanel dp;
              for (String defsId : definitions.keySet()) {
                dp = bpmneditor.getController().getModel().getDrawingPanelBySyntaxModelId(defsId);
                state.add(new DiagramToDefinitionsLoader(dp).getDefinitions());
              }
              deltaService.pushCurrentState(user, state, new AsyncCallback<Void>() {
                public void onFailure(Throwable arg0) {
                  arg0.printStackTrace(System.out);
                }

                public void onSuccess(Void arg0) {}
              });
            }
          } else if (event instanceof InitializationEvent) {
            if (isNewbie) {
              final InitializationEvent ie = (InitializationEvent) event;
              // Loads one definitions per call, and returning true asks to run again. Example with
              // three models: i=0 loads the first and returns true, i=1 the second and true, i=2
              // the third and false. An empty state returns false on the first call and shows
              // nothing.
              DeferredCommand.addCommand(new IncrementalCommand() {
                private int i = 0;
                public boolean execute() {
                  if (ie.getState().isEmpty()) {
                    return false;
                  }
                  addDefinitions(ie.getState().get(i));
                  displayModel(ie.getState().get(i));
                  i++;
                  return (i < ie.getState().size());
                }
              });
              // Cleared on the first initialization event, so only the first one this editor
              // receives is displayed.
              isNewbie = false;
              // Queued after the incremental loader, so the tab listener is added only after this
              // event's handling has finished.
              DeferredCommand.addCommand(new Command() {
                public void execute() {
                  addDrawingPanelTabListener();
                }
              });
            }
          } else if (event instanceof UserLeftCollaborationEvent) {
            UserLeftCollaborationEvent ule = (UserLeftCollaborationEvent) event;
            // Removal and the refresh mirror the join branch, but the master is not asked to push
            // anything.
            collaboration.removeParticipant(ule.getUser());
            collaborationComponent.refresh();
            MessageBox.alert(ule.getEditorID() + " left.\nThe master is " + ule.getCollaboration().getMaster().getId());
          }
        }
      }
    }
  }

}
