package uk.co.zaltenex.valid8.model;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;

import uk.co.zaltenex.valid8.MessageManager;
import uk.co.zaltenex.valid8.MessageManagerAware;
import uk.co.zaltenex.valid8.domain.DataflowOptions;
import uk.co.zaltenex.valid8.domain.FlowStatus;
import uk.co.zaltenex.valid8.model.condition.DataProvider;
import uk.co.zaltenex.valid8.model.condition.Range;
import uk.co.zaltenex.valid8.parser.ErrorHandler;

/**
 * Dataset model.
 */
public abstract class Dataset implements MessageManagerAware {
	private MessageManager mMessageManager;
	private List<Dfg> mDfgs = new ArrayList<Dfg>();
	private String mFlowCounter;
	private String mFlowVersion;
	private Boolean mDeleted;
    private RecordParser mRecordParser;
    private String mDescription;
    private String mName;
    private List<String> mNotes;
    private String mOwner;
    private FlowStatus mStatus;
    private DataflowOptions mDataflowOptions;
    private FlowTree mRoot;
	/**
	 * This is injected by Spring and used only by bestFit, so trial parses of rejected candidates
	 * report nothing.
	 */
	@Autowired
	@Qualifier("v8_silentErrorHandler")
	private ErrorHandler mSilentErrorHandler;

	/**
	 * The tree is built once and cached. Changes made to mDfgs later, for example by
	 * pruneForHeader, do not reach a tree that has already been built. mDfgs must be in flow
	 * order, with the first group at level 1 and each deeper group directly after the group it
	 * belongs under.
	 */
	public FlowTree getHierarchy() {
		if (mRoot != null) {
            return mRoot;
        }

        int level = 1;

		mRoot = new FlowTree();

		Branch parent = mRoot;

		mRoot.setFlow(mFlowCounter);
		mRoot.setLevel(level);

		FlowBranch child = null;
		List<FlowBranch> children;

		// level tracks the current depth, and parent is the branch that new siblings attach to.
		for(Dfg dfg : mDfgs) {
			if (dfg.getLevel() == level) {
				// Sibling
				child = buildFlowBranch(dfg, parent, level);
				children = parent.getChildren();
				int total = children.size();
				if (total > 0) {
					// Adjacent siblings are linked both ways.
					children.get(total - 1).setNext(child);
					child.setPrev(children.get(total - 1));
				}
				parent.getChildren().add(child);
			} else if (dfg.getLevel() > level) {
				// Child
				parent = child;
				// The new level is taken as given, even when it is more than one deeper than the
				// last.
				level = dfg.getLevel();
				child = buildFlowBranch(dfg, parent, level);
				parent.getChildren().add(child);				
			} else {
				// Sibling of ascendant - walk up to the parent at the group's level
				while (level != dfg.getLevel()) {
					level--;
					parent = ((FlowBranch) parent).getParent();
				}
				child = buildFlowBranch(dfg, parent, level);
				children = parent.getChildren();
				int total = children.size();
				if (total > 0) {
					children.get(total - 1).setNext(child);
					child.setPrev(children.get(total - 1));
				}
				parent.getChildren().add(child);
			}
		}
		return mRoot;
	}

	private FlowBranch buildFlowBranch(Dfg aDfg, Branch aParent, int aLevel) {
		FlowBranch child = new FlowBranch();
		child.setParent(aParent);
		child.setDfg(aDfg);
		child.setRule(aDfg.getRule());
		child.setLevel(aLevel);
		return child;
	}

	/**
	 * Gets the DFG with the given counter.
	 *
	 * @param aGroupCounter the group counter
	 * @return the DFG or null if not found
	 */
	public Dfg getDfg(int aGroupCounter) {
		// Groups are searched in list order, and the first one with a matching counter wins.
		for (Dfg dfg : mDfgs) {
			if (dfg.getGroupCounter() == aGroupCounter) {
				return dfg;
			}
		}
		return null;
	}

	public Dfg getDfg(String aGroupCode, Pedigree aPedigree, String aLine) {
		List<Dfg> candidates = getCandidateGroups(aGroupCode);

		Dfg result;
		// With no match the result is null and the pedigree is left untouched. Several matches
		// without a pedigree resolve to the first in list order.
		switch (candidates.size()) {
			case 0:
				return null;
			case 1:
				result = candidates.get(0);
				break;
			default:
				if (aPedigree == null) {
					result = candidates.get(0);
				} else {
					result = bestFit(candidates, aPedigree, aLine);
				}
		}
		if (result != null && aPedigree != null) {
			updatePedigree(aPedigree,result);
		}
		return result;
	}

	private void updatePedigree(Pedigree aPedigree, Dfg aResult) {
		// This keeps only the ancestors of the chosen group. For example, parentage at levels [1,
		// 2, 3] with a chosen group at level 2 leaves [1].
		List<BranchOccurrence> parentage = aPedigree.getParentage();
		int max = parentage.size();
		// The loop walks backwards so that removing an entry does not shift the indices still to
		// be visited.
		for (int loop = max - 1; loop >= 0; loop--) {
			BranchOccurrence occurrence = parentage.get(loop);
			if (occurrence.getDfg().getLevel() >= aResult.getLevel()) {
				parentage.remove(loop);
			}
		}
	}

	/**
	 * Finds the best fit group for the supplied line.
	 *
	 * @param aCandidates list of candidates to choose from
	 * @param aPedigree we may need to lookup parent records
	 * @param aLine the full original source line for context of the resolution
	 * @return the best fit DFG
	 */
	private Dfg bestFit(List<Dfg> aCandidates, Pedigree aPedigree, String aLine) {
		int max = aPedigree.getParentage().size();
		Dfg best = null;
		List<Dfg> allowable = new ArrayList<Dfg>();
		// We can't just choose the closest in the tree as the occurrence counts may be exhausted
		for (Dfg dfg : aCandidates) {
			Range range = dfg.getRange();
			// The line is parsed against each candidate's layout so that its range can be
			// evaluated with that candidate's values.
			Record record = mRecordParser.parse(aLine, dfg, mSilentErrorHandler, -1);
			DataProvider provider = new RecordDataProvider(aPedigree, record, dfg);
			int maximum = range.getMaximum(provider);
			if (maximum <= 0) {
				// ALL OCCURRENCES USED
				continue;
			}
			// A parent line number of -1 marks a root-level group.
			if (dfg.getParentLineNumber() == -1) {
				if (maximum == 1) {
					// A root group allowed only once is accepted the first time it is seen here.
					// It is recorded in the pedigree even if another candidate ends up chosen, so
					// later calls skip it.
					List<Dfg> singletonRootGroups = aPedigree.getSingletonRootGroups();
					if (!singletonRootGroups.contains(dfg)) {
						// FIRST SINGLE UNCONDITIONAL TO OCCUR
						singletonRootGroups.add(dfg);
						allowable.add(dfg);
					}
				} else {
					allowable.add(dfg);
				}
				continue;// TRY NEXT
			}
			// SEE IF THE PARENT HAS BEEN FIRED
			for (BranchOccurrence branch : aPedigree.getParentage()) {
				if (branch.getDfg().getFlowLineNumber() == dfg.getParentLineNumber()) {
					allowable.add(dfg);
				}
			}
		}

		switch (allowable.size()) {
			case 0:
				return null;
			case 1:
				return allowable.get(0);
		}

		// The lowest Proximity wins. level counts back from the newest parentage entry, with 0 as
		// the most recent. Only a strictly closer match replaces the current best, so ties keep
		// the earlier candidate.
		Proximity closest = new Proximity(Integer.MAX_VALUE, Relationship.NONE);
		for (Dfg dfg : allowable) {
			Proximity proximity = new Proximity(Integer.MAX_VALUE, Relationship.NONE);
			int level = 0;
			for (int loop = max - 1; loop >= 0; loop--) {
				Dfg prev = aPedigree.getParentage().get(loop).getDfg();
				if (prev.getParentLineNumber() == dfg.getParentLineNumber()) {
					if (prev.getFlowLineNumber() == dfg.getFlowLineNumber()) {
						proximity = new Proximity(level, Relationship.TWIN);
					} else if (prev.getFlowLineNumber() < dfg.getFlowLineNumber()) {
						proximity = new Proximity(level, Relationship.YOUNGER_SIBLING);
					} else {
						proximity = new Proximity(level, Relationship.OLDER_SIBLING);
					}
				} else if (prev.getFlowLineNumber() == dfg.getParentLineNumber()) {
					proximity = new Proximity(level, Relationship.CHILD);
				}
				if (proximity.compareTo(closest) < 0) {
					closest = proximity;
					best = dfg;
				}
				level++;
			}
		}
		// This fallback is used when no allowable group is related to any entry in the parentage.
		if (best == null) {
			for (Dfg dfg : allowable) {
				// WALK THE PARENTAGE LOOKING FOR A LATER SIBLING OF A PREVIOUS GROUP
				for (int loop = max - 1; loop >= 0; loop--) {
					Dfg previous = aPedigree.getParentage().get(loop).getDfg();
					if (dfg.getParentLineNumber() == previous.getParentLineNumber() && dfg.getFlowLineNumber() > previous.getFlowLineNumber()) {
						return dfg;// THE FIRST OCCURRENCE IS THE BEST
					}
				}
			}
		}
		if (best == null) {
			// As a last resort, the first allowable group in list order is returned.
			return allowable.get(0);
		}
		return best;
	}

	private List<Dfg> getCandidateGroups(String aGroupCode) {
		ArrayList<Dfg> groups = new ArrayList<Dfg>();

		for (Dfg dfg : mDfgs) {
			// The group code must match exactly. The order of mDfgs is kept, and that order
			// decides ties later.
			if (dfg.getGroupCode().equals(aGroupCode)) {
				groups.add(dfg);
			}
		}
		return groups;
	}

	/**
	 * Gets the collection of {@link Dfg} objects that represent the dataset.
	 *
	 * @see Dfg
	 * @return the collection of DFG objects
	 */
	public List<Dfg> getDfgs() {
		return mDfgs;
	}

	/**
	 * Sets the collection of {@link Dfg} objects that represent the dataset.
     *
     * @see Dfg
     * @param aDfgs sets the collection of DFG objects
     */
	public void setDfgs(List<Dfg> aDfgs) {
		mDfgs = aDfgs;
	}

	/**
	 * Gets the flow counter of the dataset, <em>i.e.</em>, {@code S0227}.
	 *
	 * @return the flow counter of the dataset.
	 */
	public String getFlowCounter() {
		return mFlowCounter;
	}

    /**
     * Sets the flow counter of the dataset, <em>i.e.</em>, {@code S0227}.
     *
     * @param aFlowCounter flow counter of the dataset
     */
    public void setFlowCounter(String aFlowCounter) {
        mFlowCounter = aFlowCounter;
	}

    /**
     * Gets the flow version of the dataset, <em>i.e.</em>, {@code 008}.
     *
     * @return the flow version of the dataset
     */
	public String getFlowVersion() {
		return mFlowVersion;
	}

    /**
     * Sets the flow version of the dataset, <em>i.e.</em>, {@code 008}.
     *
     * @param aFlowVersion flow version of the dataset
     */
    public void setFlowVersion(String aFlowVersion) {
        mFlowVersion = aFlowVersion;
	}

    /**
     * Gets whether the dataset is deleted.
     *
     * @return {@code true} if the dataset is deleted, {@code false} otherwise
     */
    public Boolean getDeleted() {
		return mDeleted;
	}

    /**
     * Sets {@code true} if the dataset is 'deleted'. How this represented depends on the subclass.
     *
     * @param aDeleted {@code true} if the dataset is 'deleted' (marked deleted), {@code false} otherwise
     */
    public void setDeleted(Boolean aDeleted) {
		mDeleted = aDeleted;
	}

	/**
	 * Sets the {@link RecordParser} used by this dataset.
     *
     * @param aRecordParser the {@link RecordParser} to set this dataset's record parser to
     */
	public void setRecordParser(RecordParser aRecordParser) {
		mRecordParser = aRecordParser;
	}

    /**
     * Sets the {@link MessageManager} used by this dataset.
     *
     * @see MessageManagerAware
     *
     * @param aMessageManager the correct {@link MessageManager} to set
     */
    @Override
    public void setMessageManager(MessageManager aMessageManager) {
        mMessageManager = aMessageManager;
    }

    /**
     * Returns an error message complaining that a mandatory interface method has not been overridden.
     *
     * @param aInterfaceMethodName the name of the mandatory interface method
     * @return a descriptive error message
     */
    protected String mustBeOverridden(final String aInterfaceMethodName) {
        return mMessageManager.getMessage("v8.mustBeOverridden", aInterfaceMethodName, this.getClass().getName());
    }

    /**
     * @return the description of the dataset
     */
    public String getDescription() {
        return mDescription;
    }

    /**
     * Sets the description of the dataset.
     *
     * @param aDescription the description
     */
    public void setDescription(String aDescription) {
        mDescription = aDescription;
    }

    /**
     * @return the dataset flow name
     */
    public String getName() {
        return mName;
    }

    /**
     * @param aName the dataset flow name
     */
    public void setName(String aName) {
        mName = aName;
    }

    /**
     * Returns the raw notes that characterise the input flow.
     *
     * @return a list of notes
     */
    public List<String> getNotes() {
        return mNotes;
    }

    /**
     * @param aNotes the dataset's notes
     */
    public void setNotes(List<String> aNotes) {
        mNotes = aNotes;
    }

    /**
     * @return the dataset's owner
     */
    public String getOwner() {
        return mOwner;
    }

    /**
     * @param aOwner the dataset's owner
     */
    public void setOwner(String aOwner) {
        mOwner = aOwner;
    }

    /**
     * @return the dataset's {@link FlowStatus}
     */
    public FlowStatus getStatus() {
        return mStatus;
    }

    /**
     * @param aStatus the dataset's {@link FlowStatus}
     */
    public void setStatus(FlowStatus aStatus) {
        mStatus = aStatus;
    }

    /**
     * @param aDataflowOptions the dataset's {@link DataflowOptions}
     */
    public void setDataflowOptions(DataflowOptions aDataflowOptions) {
        mDataflowOptions = aDataflowOptions;
    }

    /**
     * @return the dataset's {@link DataflowOptions}
     */
    public DataflowOptions getDataflowOptions() {
        return mDataflowOptions;
    }

    /**
     * @return the dataset's {@link RecordParser}
     */
    public RecordParser getRecordParser() {
        return mRecordParser;
    }

    /**
     * Removes from the dataset the header groups that cannot occur for the supplied pedigree,
     * together with all groups descending from them.
     *
     * @param aPedigree the pedigree
     */
    public void pruneForHeader(Pedigree aPedigree) {
        // This aliases the dataset's own list, so the removals below change the dataset itself.
        List<Dfg> existingDfgs = mDfgs;
        List<Dfg> redundantList = new ArrayList<Dfg>();

        // Groups are collected first and removed afterwards, because removing from a list while
        // iterating over it throws ConcurrentModificationException.
        for (Dfg dfg : existingDfgs) {
            String rule = dfg.getRule();

            // "HEAD" may appear anywhere in the rule text.
            if (rule.indexOf("HEAD") != -1) {
                Range range = dfg.getRange();

                // The maximum is computed from header data alone. A value below 1 means the group
                // cannot occur.
                if (range.getMaximum(new HeaderOnlyDataProvider(aPedigree)) < 1) {
                    // Descendants are collected before the group itself. A group listed twice is
                    // harmless, because the second remove finds nothing.
                    findRedundant(dfg.getFlowLineNumber(), redundantList);
                    redundantList.add(dfg);
                }
            }
        }
        for (Dfg dfg : redundantList) {
            existingDfgs.remove(dfg);
        }
    }

    /**
     * The double flow line number is compared with int parent line numbers, so only whole flow
     * line numbers can have children here. For example, 3.0 matches parent 3, while 3.5 matches
     * nothing.
     */
    private void findRedundant(double aParent, List<Dfg> aRedundantList) {
        for (Dfg dfg : mDfgs) {
            if (dfg.getParentLineNumber() == aParent) {
                findRedundant(dfg.getFlowLineNumber(), aRedundantList);
                aRedundantList.add(dfg);
            }
        }
    }

    /**
     * @return {@code true} if the dataset may be processed
     */
    public boolean datasetMayBeProcessed(final ErrorHandler aErrorHandler) {
        // This base version always allows processing and ignores the handler.
        return true;
    }
}
